/*
 * Builds an UPDATE statement from chained calls: update() sets the target table, the set methods
 * queue SET items bound through the shared parameter manager, and where() lazily creates one
 * condition builder that also supports ordering and limit. beforeBuild emits UPDATE, the table,
 * the parent's fragments, the SET list and then the WHERE builder. It throws when no table or no
 * SET item was given. The inner condition builder delegates both managers back to this builder.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.interfaces.update.UpdateSql;
import org.brisaria.tool.sql.update.CompositeSetItem;
import org.brisaria.tool.sql.update.ExpressionSetItem;
import org.brisaria.tool.sql.update.SetItem;
import org.brisaria.tool.sql.update.StandardSetItem;
import org.brisaria.tool.sql.update.StandardUpdateItem;
import org.brisaria.tool.sql.update.UpdateItem;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 抽象UPDATE语句构建器
 *
 * <p>
 * 该类实现了UPDATE语句的核心功能，是所有UPDATE构建器的基类。
 * 支持设置更新字段、WHERE条件、排序和限制等功能。
 * </p>
 *
 * @param <C> 子类类型，用于链式调用返回
 * @see UpdateSql 定义UPDATE语句核心操作的接口
 */
public abstract class AbstractUpdateSql<C extends AbstractUpdateSql<C>> extends AbstractJoin<C>
        implements UpdateSql<C, AbstractUpdateSql<C>.UpdateConditionBuilderImpl> {
    /**
     * 子类自身引用，用于链式调用
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * UPDATE子句中的表
     */
    private UpdateItem updateItem;

    /**
     * SET子句中的字段集合
     */
    private final Collection<SetItem> setItems = new ArrayList<>();

    /**
     * WHERE子句的条件构建器
     */
    private UpdateConditionBuilderImpl updateConditionBuilder;

    @Override
    public C update(final Class<?> entityClass) {
        // Without an alias the table item gets null. No alias is registered with the alias manager
        // in any update overload.
        updateItem = new StandardUpdateItem(getTableName(entityClass), null);
        return childThis;
    }

    @Override
    public C update(final String table) {
        updateItem = new StandardUpdateItem(table, null);
        return childThis;
    }

    @Override
    public C update(final Class<?> entityClass, final String tableAlias) {
        // The alias is stored only in the UpdateItem, so enum resolution through the alias manager
        // does not see it.
        updateItem = new StandardUpdateItem(getTableName(entityClass), tableAlias);
        return childThis;
    }

    @Override
    public C update(final String table, final String tableAlias) {
        updateItem = new StandardUpdateItem(table, tableAlias);
        return childThis;
    }

    @Override
    public C set(final String field, final String expression, final Object... args) {
        // An expression item keeps its raw SQL and args; ExpressionSetItem binds the args through
        // the shared parameter manager when it is built.
        setItems.add(new ExpressionSetItem(getSqlParameterManager(), field, expression, args));
        return childThis;
    }

    @Override
    public C set(final Enum<?> field, final String expression, final Object... args) {
        // The enum is resolved to a field name at call time, then handled as a String field.
        return set(FieldEnumResolverSupport.resolveFieldName(getTableAliasManager(), field), expression, args);
    }

    @Override
    public C setValue(final String field, final Object value) {
        // The value is held with the parameter manager for binding, not written into the SQL text.
        setItems.add(new StandardSetItem(getSqlParameterManager(), field, value));
        return childThis;
    }

    @Override
    public C setValue(final Enum<?> field, final Object value) {
        return setValue(FieldEnumResolverSupport.resolveFieldName(getTableAliasManager(), field), value);
    }

    @Override
    public C setValues(final Map<String, Object> fieldValueMap) {
        // SET items follow the map's iteration order; a LinkedHashMap keeps insertion order, while
        // a HashMap gives no defined order.
        for (Map.Entry<String, Object> entry : fieldValueMap.entrySet()) {
            setValue(entry.getKey(), entry.getValue());
        }
        return childThis;
    }

    @Override
    public C setValuesEnum(final Map<Enum<?>, Object> fieldValueMap) {
        for (Map.Entry<Enum<?>, Object> entry : fieldValueMap.entrySet()) {
            // Each enum key is resolved through the enum setValue overload.
            setValue(entry.getKey(), entry.getValue());
        }
        return childThis;
    }

    @Override
    public UpdateConditionBuilder<UpdateConditionBuilderImpl, C> where() {
        // Created once; later where() calls return the same builder, so conditions accumulate.
        if (updateConditionBuilder == null) {
            updateConditionBuilder = new UpdateConditionBuilderImpl();
        }
        return updateConditionBuilder;
    }

    @Override
    protected void beforeBuild() {
        // UPDATE is added before the validation runs. If a check throws, this fragment is already
        // recorded; the next build clears it before it starts again.
        addSqlFragment(new TokenSqlFragment("UPDATE"));
        if (updateItem == null) {
            throw new SqlBuilderException("更新SQL的表必须指定");
        }
        // The table follows the UPDATE keyword.
        addSqlFragment(updateItem);
        // A statement with zero SET items is rejected after UPDATE and the table have already been
        // added.
        if (setItems.isEmpty()) {
            throw new SqlBuilderException("更新SQL必须设置更新项");
        }
        // The parent's fragments fall between the table and the SET clause.
        super.beforeBuild();
        // All SET items go into one composite, kept in the order they were added.
        addSqlFragment(new CompositeSetItem(setItems));
        if (updateConditionBuilder != null) {
            // WHERE, with any ordering and limit, comes after SET.
            addSqlFragment(updateConditionBuilder);
        }
    }

    /**
     * UPDATE语句的条件构建器
     * <p>
     * 该类实现了条件构建器接口，用于处理UPDATE语句的WHERE子句。
     * </p>
     */
    public class UpdateConditionBuilderImpl
            extends AbstractSortableConditionBuilder<UpdateConditionBuilderImpl>
            implements UpdateConditionBuilder<UpdateConditionBuilderImpl, C> {
        @Override
        public C end() {
            // Returns the enclosing builder so the chain continues after the conditions.
            return AbstractUpdateSql.this.childThis;
        }

        @Override
        public SqlParameterManager getSqlParameterManager() {
            // Condition values bind through the same parameter manager as the SET items.
            return AbstractUpdateSql.this.getSqlParameterManager();
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            // Enum fields in conditions resolve against the enclosing statement's aliases.
            return AbstractUpdateSql.this.getTableAliasManager();
        }

    }
}
