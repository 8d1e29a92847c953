/*
 * Adapts a MyBatis-Plus join query wrapper to the fluent QueryAction chain. Selection, grouping,
 * ordering and paging come from the superclass, which writes selects through query() into the same
 * JoinQueryWrapper held here. Each join method wraps the wrapper's own join builder, so that end()
 * hands control back to this action. The TableAliasManager supplies table aliases both for
 * resolving enum fields and for the join key in associate. Join building nests three levels: a
 * join call, then select calls, then on() with conditions, then end(). Each level forwards its
 * work to the matching wrapper builder and keeps no SQL state of its own.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.query.Query;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Consumer;

import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.abs.AbstractCondition;
import org.brisaria.tool.sql.abs.CompositeSqlFragment;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.brisaria.tool.sql.mybatisplus.extension.JoinWrapper;
import org.brisaria.tool.sql.singular.facade.ConditionFields;
import org.brisaria.tool.sql.singular.facade.EntityRelationDescriptor;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.brisaria.tool.sql.utils.SqlUtils;

/**
 * Passing QueryAction<R> as the superclass's C parameter makes the inherited fluent methods that
 * return C hand back this action typed as QueryAction<R>. E is the entity type of the wrapper.
 */
public abstract class AbstractMybatisPlusQueryAction<E, R> extends AbstractMybatisPlusQueryOperations<QueryAction<R>, E>
        implements QueryAction<R> {

    /**
     * The superclass receives this object only as a plain AbstractWrapper, so it is kept here with
     * its join-specific type to reach join, getTargetSql and buildSqlFragment.
     */
    protected final JoinQueryWrapper<E> queryWrapper;
    /**
     * Used both to resolve enum fields to alias-qualified names and, in associate, to look up the
     * alias of the joined table.
     */
    protected final TableAliasManager tableAliasManager;

    protected AbstractMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper, TableAliasManager tableAliasManager) {
        super(queryWrapper);
        this.queryWrapper = queryWrapper;
        this.tableAliasManager = tableAliasManager;
    }

    @Override
    public String resolveFieldName(Enum<?> field) {
        // The superclass's enum-based select, groupBy and orderBy methods call this before
        // convertToDbFieldName. The alias lookup here therefore decides the table prefix of every
        // enum column they write.
        return FieldEnumResolverSupport.resolveFieldName(tableAliasManager, field);
    }

    @Override
    public String resolveFieldName(String tableAlias, Enum<?> field) {
        // Uses the enum constant's name unchanged after the given alias: alias "u" and constant
        // USER_ID give "u.USER_ID". No alias lookup or name conversion happens here.
        return tableAlias + "." + field.name();
    }

    @Override
    protected Query<?, E, String> query() {
        // Feeds the superclass's select and selectAs with the join wrapper, so selected columns
        // land in the same statement as the joins added below.
        return queryWrapper;
    }

    /**
     * Reads the columns used by the conditions built so far from the wrapper's target SQL. Blank
     * SQL gives an empty set instead of being parsed, and either way the result carries the alias
     * manager.
     */
    public ConditionFields getConditionFields() {
        String conditionSql = queryWrapper.getTargetSql();
        if (StrUtils.isBlank(conditionSql)) {
            return new ConditionFields(Collections.emptySet(), tableAliasManager);
        }
        return new ConditionFields(SqlUtils.parseConditionSqlColumnNames(conditionSql), tableAliasManager);
    }

    public QueryAction<R> clearDefaultSelectedFields() {
        queryWrapper.clearDefaultSelectedFields();
        return this;
    }

    /**
     * Left-joins the related entity and selects the descriptor's selection fields. It then joins
     * on the foreign key field, prefixed with JoinWrapper.TABLE_ALIAS_PREFIX, being equal to the
     * joined table's alias plus its join key. When the descriptor's join key field is blank, the
     * primary key column from MyBatis-Plus table metadata is used instead. The entity class must
     * have such metadata, because getTableName and getKeyColumn are read from it.
     */
    public QueryAction<R> associate(EntityRelationDescriptor relationDescriptor) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(relationDescriptor.getEntityClass());
        // Java evaluates the call chain from left to right, so leftJoin has already been called
        // for this entity when fetchTableAlias runs inside the eq arguments.
        return leftJoin(relationDescriptor.getEntityClass())
                .select(relationDescriptor.getSelectionFields().toArray(String[]::new))
                .on()
                .eq(JoinWrapper.TABLE_ALIAS_PREFIX + relationDescriptor.getForeignKeyField(),
                        tableAliasManager.fetchTableAlias(tableInfo.getTableName()) + "." +
                                (StrUtils.isBlank(relationDescriptor.getJoinKeyField()) ? tableInfo.getKeyColumn() : relationDescriptor.getJoinKeyField()))
                .end();
    }

    /**
     * Delegates straight to the wrapper; this action adds no SQL text of its own.
     */
    public String buildSqlFragment() {
        return queryWrapper.buildSqlFragment();
    }

    @Override
    public ActionSelectJoinBuilder<R> join(Class<?> entityClass) {
        // Every join overload follows this pattern. The wrapper creates and owns the join, and the
        // returned adapter only redirects end() to this action, so the chain keeps its QueryAction
        // type.
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(entityClass));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(entityClass, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(Class<?> entityClass, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(entityClass, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(String table, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(table, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(String table) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(table));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(String table, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(table, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> join(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.join(sqlBuilderConsumer, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(Class<?> entityClass, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(entityClass, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(Class<?> entityClass) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(entityClass));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(String table) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(table));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(entityClass, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(String table, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(table, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(String table, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(table, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> leftJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.leftJoin(sqlBuilderConsumer, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(Class<?> entityClass) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(entityClass));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(Class<?> entityClass, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(entityClass, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(entityClass, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(String table) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(table));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(String table, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(table, tableAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(String table, String tableAlias, boolean registerAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(table, tableAlias, registerAlias));
    }

    @Override
    public ActionSelectJoinBuilder<R> rightJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return new ActionSelectJoinBuilderImpl(queryWrapper.rightJoin(sqlBuilderConsumer, tableAlias));
    }

    /**
     * A non-static inner class, so end() can return the enclosing action. Each select call is
     * forwarded to the wrapper's builder and returns this adapter, so no selection is stored here.
     */
    public class ActionSelectJoinBuilderImpl extends CompositeSqlFragment implements ActionSelectJoinBuilder<R> {

        private final JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl delegate;

        public ActionSelectJoinBuilderImpl(JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl delegate) {
            this.delegate = delegate;
        }

        @Override
        public QueryAction<R> end() {
            // Returns the enclosing action rather than calling the delegate's own end(), so the
            // caller continues with QueryAction methods.
            return AbstractMybatisPlusQueryAction.this;
        }

        @Override
        public ActionJoinConditionBuilder<R> on() {
            // Wraps the delegate's condition builder in a fresh adapter per call. Conditions then
            // go to the wrapper's join, while end() from the conditions still returns the
            // enclosing action.
            return new ActionJoinConditionConfigurerImpl(delegate.on());
        }

        @Override
        public ActionSelectJoinBuilder<R> select(Enum<?>... fields) {
            // Like every select variant below, the call is passed to the delegate unchanged, with
            // no field-name conversion in this adapter.
            delegate.select(fields);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> select(String... fields) {
            delegate.select(fields);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> select(Collection<String> fields) {
            delegate.select(fields);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectExpression(String... expressions) {
            delegate.selectExpression(expressions);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectExpression(Collection<String> expressions) {
            delegate.selectExpression(expressions);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectAs(String field, String fieldAlias) {
            delegate.selectAs(field, fieldAlias);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectAs(Enum<?> field, String fieldAlias) {
            delegate.selectAs(field, fieldAlias);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectAs(Enum<?> field, Enum<?> fieldAlias) {
            delegate.selectAs(field, fieldAlias);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, String fieldAlias) {
            delegate.selectAs(sqlBuilderConsumer, fieldAlias);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, Enum<?> fieldAlias) {
            delegate.selectAs(sqlBuilderConsumer, fieldAlias);
            return this;
        }

        @Override
        public ActionSelectJoinBuilder<R> selectEnum(Collection<Enum<?>> fields) {
            delegate.selectEnum(fields);
            return this;
        }

        /**
         * Conditions reach addConditionItem, which forwards each item to the wrapper's join
         * condition builder instead of keeping it in this object.
         */
        public class ActionJoinConditionConfigurerImpl extends AbstractCondition<ActionJoinConditionBuilder<R>> implements ActionJoinConditionBuilder<R> {

            private final JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl delegate;

            public ActionJoinConditionConfigurerImpl(JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl delegate) {
                this.delegate = delegate;
            }

            protected void addConditionItem(ConditionItem conditionItem) {
                delegate.addConditionItem(conditionItem);
            }

            @Override
            public QueryAction<R> end() {
                // Goes through the select builder's end(), so the condition level and the select
                // level both return the same enclosing action.
                return ActionSelectJoinBuilderImpl.this.end();
            }

            public SqlParameterManager getSqlParameterManager() {
                // Hands out the delegate's managers, so parameters and aliases used by conditions
                // built here come from the same managers the wrapper's join uses.
                return delegate.getSqlParameterManager();
            }

            public TableAliasManager getTableAliasManager() {
                return delegate.getTableAliasManager();
            }

        }
    }
}
