/*
 * Builds a SELECT statement from chained calls: the select methods queue items, the from methods
 * set one table or subquery and register its alias, and where() hands out one lazily created
 * condition builder. Nothing is rendered until beforeBuild, which requires a FROM item. It emits
 * the select list first, qualifying bare plain fields with the FROM alias, then the FROM item,
 * then the parent's fragments, then the WHERE builder. Subquery overloads create a nested
 * StandardSelectSql that shares this builder's parameter manager and layers a fresh alias manager
 * over this one. The inner condition builder delegates both managers back to its enclosing
 * builder.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.brisaria.tool.core.text.ArrayUtils;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.core.util.CollectionUtils;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
import org.brisaria.tool.sql.common.HierarchyTableAliasManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.from.FromItem;
import org.brisaria.tool.sql.from.StandardFromItem;
import org.brisaria.tool.sql.from.SubQueryFromItem;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.select.SelectSql;
import org.brisaria.tool.sql.select.CompositeSelectItem;
import org.brisaria.tool.sql.select.ExpressionSelectItem;
import org.brisaria.tool.sql.select.SelectItem;
import org.brisaria.tool.sql.select.StandardSelectItem;
import org.brisaria.tool.sql.select.SubQuerySelectItem;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 抽象查询SQL构造器基类
 * <p>
 * 该类实现了查询SQL的通用逻辑，包括SELECT项处理、FROM项处理、WHERE条件处理、
 * GROUP BY、ORDER BY、LIMIT等子句的构建。它是所有具体查询SQL构造器的基础类。
 * </p>
 * <p>
 * 构造后的完整SQL结构如下：
 * <pre>
 * SELECT [字段列表]
 * FROM [表或子查询]
 * [WHERE条件]
 * [GROUP BY条件]
 * [HAVING条件]
 * [ORDER BY排序]
 * [LIMIT限制]
 * </pre>
 * </p>
 *
 * @param <C> 子类类型，用于支持链式调用
 * @see SelectSql 定义了关键SQL子句操作的生成器接口
 */
public abstract class AbstractSelectSql<C extends AbstractSelectSql<C>>
        extends AbstractSelectJoin<C>
        implements SelectSql<C, AbstractSelectSql<C>.SelectConditionBuilderImpl, AbstractSelectCondition<AbstractSelectSql<C>.SelectConditionBuilderImpl>.HavingConditionBuilderImpl> {
    /**
     * 子类自身引用，用于方法链式调用
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * SELECT子句中的字段集合
     */
    private final List<SelectItem> selectItems = new ArrayList<>();
    /**
     * FROM子句中的表或子查询
     */
    private FromItem fromItem;
    /**
     * WHERE子句的条件构建器
     */
    private SelectConditionBuilderImpl selectConditionBuilder;

    /**
     * 解析字段枚举为字段名
     *
     * @param field 字段枚举
     * @return 字段名
     */
    protected String resolveFieldName(final Enum<?> field) {
        // The enum is resolved against this builder's alias manager, the same manager the from
        // methods register aliases into.
        return FieldEnumResolverSupport.resolveFieldName(getTableAliasManager(), field);
    }

    @Override
    public C select(final String... fields) {
        // An empty argument adds nothing and still returns the builder, so chains do not break.
        if (ArrayUtils.isEmpty(fields)) {
            return childThis;
        }
        for (String field : fields) {
            // Items are appended in call order and duplicates are kept. A field with no table
            // alias is qualified with the FROM alias later, in beforeBuild.
            selectItems.add(new StandardSelectItem(field));
        }
        return childThis;
    }

    @Override
    public C select(final Enum<?>... fields) {
        if (ArrayUtils.isEmpty(fields)) {
            return childThis;
        }
        for (Enum<?> field : fields) {
            // Each enum is resolved to its field name at call time, not at build time.
            selectItems.add(new StandardSelectItem(resolveFieldName(field)));
        }
        return childThis;
    }

    @Override
    public C select(final Collection<String> fields) {
        // As with the array form, an empty collection leaves the select list unchanged.
        if (CollectionUtils.isEmpty(fields)) {
            return childThis;
        }
        for (String field : fields) {
            selectItems.add(new StandardSelectItem(field));
        }
        return childThis;
    }

    @Override
    public C selectExpression(final String... expressions) {
        if (ArrayUtils.isEmpty(expressions)) {
            return childThis;
        }
        for (String expression : expressions) {
            // Expression items are not StandardSelectItem, so beforeBuild never qualifies them
            // with the FROM alias.
            selectItems.add(new ExpressionSelectItem(expression));
        }
        return childThis;
    }

    @Override
    public C selectExpression(final Collection<String> expressions) {
        if (CollectionUtils.isEmpty(expressions)) {
            return childThis;
        }
        for (String expression : expressions) {
            // This goes through addSelectItem, which here only appends, so the effect matches the
            // array overload.
            addSelectItem(new ExpressionSelectItem(expression));
        }
        return childThis;
    }

    @Override
    public C selectAs(final String field, final String fieldAlias) {
        // Only the alias is checked. The field text is used as given.
        if (StrUtils.isBlank(fieldAlias)) {
            throw new SqlBuilderException(StrFormatter.format("选择字段[{}]的别名不能为空", field));
        }
        // Field and alias are joined into one field string. For example, field "name" and alias
        // "n" give "name AS n", which then goes through the same alias qualification in
        // beforeBuild as a plain field.
        addSelectItem(new StandardSelectItem(field + " AS " + fieldAlias));
        return childThis;
    }

    @Override
    public C selectAs(final Enum<?> field, final String fieldAlias) {
        // The enum is resolved first, so the blank-alias check in the String overload still
        // applies.
        return selectAs(resolveFieldName(field), fieldAlias);
    }

    @Override
    public C selectAs(final Enum<?> field, final Enum<?> fieldAlias) {
        // The alias enum contributes its constant name() unchanged; it is not resolved through the
        // alias manager.
        return selectAs(field, fieldAlias.name());
    }

    @Override
    public C selectAs(final Consumer<StandardSelectSql> sqlBuilderConsumer, final String fieldAlias) {
        // The nested builder gets this builder's parameter manager, plus a
        // HierarchyTableAliasManager built from a new SimpleTableAliasManager and this builder's
        // alias manager.
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(), new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        // The subquery text is built right after the consumer returns, so later changes made
        // through a kept reference to the nested builder are not seen. Its alias is not checked
        // for blank here.
        addSelectItem(new SubQuerySelectItem(standardSelectSql.buildSqlFragment(), fieldAlias));
        return childThis;
    }

    @Override
    public C selectAs(final Consumer<StandardSelectSql> sqlBuilderConsumer, final Enum<?> fieldAlias) {
        // As with the other enum alias, the constant name() is used as the alias.
        return selectAs(sqlBuilderConsumer, fieldAlias.name());
    }

    @Override
    public C selectEnum(final Collection<Enum<?>> fields) {
        if (CollectionUtils.isEmpty(fields)) {
            return childThis;
        }
        for (Enum<?> field : fields) {
            // Each enum is resolved at call time, as in the varargs enum overload.
            addSelectItem(new StandardSelectItem(resolveFieldName(field)));
        }
        return childThis;
    }

    @Override
    protected void addSelectItem(final SelectItem selectItem) {
        // Appends in call order; every select overload ends up in this one list.
        selectItems.add(selectItem);
    }

    @Override
    public C from(final Class<?> entityClass, final String tableAlias) {
        // A later from call replaces fromItem but does not undo this alias registration.
        fromItem = new StandardFromItem(getTableName(entityClass), tableAlias);
        getTableAliasManager().registerAlias(entityClass, tableAlias);
        return childThis;
    }

    @Override
    public C from(final String table, final String tableAlias) {
        fromItem = new StandardFromItem(table, tableAlias);
        getTableAliasManager().registerAlias(table, tableAlias);
        return childThis;
    }

    @Override
    public C from(final Class<?> entityClass) {
        // Without an explicit alias, the inherited TABLE_ALIAS constant serves as both the FROM
        // alias and the registered alias.
        fromItem = new StandardFromItem(getTableName(entityClass), TABLE_ALIAS);
        getTableAliasManager().registerAlias(entityClass, TABLE_ALIAS);
        return childThis;
    }

    @Override
    public C from(final String table) {
        fromItem = new StandardFromItem(table, TABLE_ALIAS);
        getTableAliasManager().registerAlias(table, TABLE_ALIAS);
        return childThis;
    }

    @Override
    public C from(final Consumer<StandardSelectSql> sqlBuilderConsumer, final String tableAlias) {
        // Same nested-builder setup as the subquery selectAs.
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(), new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        // The subquery alias is stored only in the FromItem; unlike the table overloads, it is not
        // registered with the alias manager.
        fromItem = new SubQueryFromItem(standardSelectSql.buildSqlFragment(), tableAlias);
        return childThis;
    }

    @Override
    public SelectConditionBuilder<SelectConditionBuilderImpl, AbstractSelectCondition<SelectConditionBuilderImpl>.HavingConditionBuilderImpl, C> where() {
        // The builder is created once and the same instance is returned on every call, so separate
        // where() calls add to one condition set. If where() is never called, no WHERE fragment is
        // emitted.
        if (selectConditionBuilder == null) {
            selectConditionBuilder = new SelectConditionBuilderImpl();
        }
        return selectConditionBuilder;
    }

    @Override
    protected void beforeBuild() {
        // 如果没有FROM元素，则抛出异常
        if (fromItem == null) {
            // The check runs before any fragment is added, so the qualification below can rely on
            // fromItem.
            throw new SqlBuilderException("SQL构建未指定【FROM】");
        }
        // 如果没有SELECT元素，则默认为SELECT *
        if (selectItems.isEmpty()) {
            // The wildcard is added directly and does not pass through the alias qualification in
            // the else branch.
            addSqlFragment(new CompositeSelectItem(List.of(new StandardSelectItem("*"))));
        } else {
            addSqlFragment(
                            new CompositeSelectItem(
                                            selectItems.stream()
                                                            .map(selectItem -> {
                                                                // Plain fields with no table alias get the FROM
                                                                // alias, which the check above ensures is set.
                                                                // Expression and subquery items are left as they
                                                                // are.
                                                                if (selectItem instanceof StandardSelectItem
                                                                                standardSelectItem
                                                                                && StrUtils.isBlank(
                                                                                                standardSelectItem
                                                                                                                .getTableAlias())) {
                                                                    // A new item is built and selectItems is left
                                                                    // unchanged, so each build qualifies the original
                                                                    // items again. For example, from("user", "u") then
                                                                    // select("name") gives an item with table alias "u"
                                                                    // and field "name".
                                                                    return new StandardSelectItem(
                                                                                    fromItem.getTableAlias(),
                                                                                    standardSelectItem.getField(),
                                                                                    standardSelectItem
                                                                                                    .getFieldAlias());
                                                                } else {
                                                                    return selectItem;
                                                                }
                                                            })
                                                            .toList()));
        }
        // FROM follows the select list, since fragments are joined in the order they are added.
        addSqlFragment(fromItem);

        // The parent's fragments fall between FROM and WHERE.
        super.beforeBuild();

        if (selectConditionBuilder != null) {
            // The builder is added as a fragment, so its own conditions are rendered only when
            // this statement is built.
            addSqlFragment(selectConditionBuilder);
        }
    }

    /**
     * 查询条件构建器实现类
     * <p>
     * 用于WHERE子句的条件构建，继承自抽象条件类，并提供与父SQL构建器的链接功能。
     * </p>
     */
    public class SelectConditionBuilderImpl
            extends AbstractSelectCondition<SelectConditionBuilderImpl>
            implements SelectConditionBuilder<SelectConditionBuilderImpl, AbstractSelectCondition<SelectConditionBuilderImpl>.HavingConditionBuilderImpl, C> {

        /**
         * Conditions bind their values through the enclosing builder's parameter manager, so they
         * share one parameter set with the statement.
         */
        @Override
        public SqlParameterManager getSqlParameterManager() {
            return AbstractSelectSql.this.getSqlParameterManager();
        }

        @Override
        public C end() {
            // Returns the enclosing builder so the chain can continue after the WHERE conditions.
            return AbstractSelectSql.this.childThis;
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            // Enum fields in conditions resolve against the same aliases as the enclosing
            // statement.
            return AbstractSelectSql.this.getTableAliasManager();
        }
    }

}
