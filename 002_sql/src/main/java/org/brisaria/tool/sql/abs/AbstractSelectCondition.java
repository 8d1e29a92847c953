/*
 * Holds the clauses that follow FROM in a SELECT, namely WHERE conditions, GROUP BY, HAVING, ORDER
 * BY, LIMIT and OFFSET, and renders them in that fixed order. The superclass's condition and
 * sorting methods feed items in through the addConditionItem, addOrderItem and setLimitItem hooks.
 * groupBy, having and offset set their parts directly and return childThis for chaining.
 * beforeBuild turns whatever was set into child fragments and skips parts left empty or null.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.group.GroupByItem;
import org.brisaria.tool.sql.group.StandardGroupBy;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.interfaces.select.SelectCondition;
import org.brisaria.tool.sql.limit.LimitItem;
import org.brisaria.tool.sql.offset.OffsetItem;
import org.brisaria.tool.sql.offset.StandardOffsetItem;
import org.brisaria.tool.sql.order.CompositeOrderItem;
import org.brisaria.tool.sql.order.OrderItem;

/**
 * SELECT条件构建基类，提供WHERE、GROUP BY、HAVING、ORDER BY、LIMIT/OFFSET等通用能力。
 *
 */
public abstract class AbstractSelectCondition<C extends AbstractSelectCondition<C>> extends AbstractSortableCondition<C>
        implements SelectCondition<C, AbstractSelectCondition<C>.HavingConditionBuilderImpl> {
    /**
     * WHERE 条件子项列表
     */
    private final List<ConditionItem> conditionItems = new ArrayList<>();
    /**
     * ORDER BY 子项列表
     */
    private final List<OrderItem> orderItems = new ArrayList<>();
    /**
     * GROUP BY 子项
     */
    private GroupByItem groupByItem;
    /**
     * HAVING 条件构建器
     */
    private HavingConditionBuilderImpl havingConditionBuilder;
    /**
     * LIMIT 子项
     */
    private LimitItem limitItem;
    /**
     * OFFSET 子项
     */
    private OffsetItem offsetItem;

    @Override
    public C groupBy(String... fields) {
        // Each groupBy call replaces the earlier GROUP BY instead of adding to it; the varargs
        // array is wrapped as a fixed-size list.
        this.groupByItem = new StandardGroupBy(Arrays.asList(fields));
        return childThis;
    }

    @Override
    public C groupBy(Enum<?>... fields) {
        // Enum fields are mapped through resolveFieldName and handed to the Collection overload,
        // so they follow the same replace-on-call rule.
        return groupBy(Arrays.stream(fields).map(this::resolveFieldName).toList());
    }

    @Override
    public C groupBy(Collection<String> fields) {
        this.groupByItem = new StandardGroupBy(fields);
        return childThis;
    }

    @Override
    public C groupByEnum(Collection<Enum<?>> fields) {
        return groupBy(fields.stream().map(this::resolveFieldName).toList());
    }

    @Override
    public SelectCondition.HavingConditionBuilder<HavingConditionBuilderImpl, C> having() {
        // Calling having() again discards the earlier builder together with its conditions.
        this.havingConditionBuilder = new HavingConditionBuilderImpl();
        return this.havingConditionBuilder;
    }

    @Override
    public C offset(long number) {
        // Only the last offset() call is kept.
        this.offsetItem = new StandardOffsetItem(number);
        return childThis;
    }

    @Override
    protected void addConditionItem(ConditionItem conditionItem) {
        // WHERE items keep insertion order, which is the order they are rendered in.
        this.conditionItems.add(conditionItem);
    }

    @Override
    protected void addOrderItem(OrderItem orderItem) {
        // All order items are rendered together by one CompositeOrderItem, in the order they were
        // added.
        this.orderItems.add(orderItem);
    }

    @Override
    protected void setLimitItem(LimitItem limitItem) {
        // Only one limit is kept; a later call overwrites the earlier one.
        this.limitItem = limitItem;
    }

    @Override
    protected void beforeBuild() {
        // Example: items rendering "X" and "Y" are joined as "X Y", passed through
        // ConditionItem.stripHeaderKeywordStatic, and prefixed with "WHERE "; with no items no
        // WHERE is emitted.
        if (!conditionItems.isEmpty()) {
            addSqlFragment(new TokenSqlFragment(StrFormatter.format("WHERE {}", ConditionItem.stripHeaderKeywordStatic(
                    conditionItems.stream()
                            .map(SqlFragment::buildSqlFragment)
                            .collect(Collectors.joining(" "))
            ))));
        }
        if (groupByItem != null) {
            addSqlFragment(groupByItem);
        }

        if (havingConditionBuilder != null) {
            // The HAVING builder is added whenever having() was called; with no conditions it
            // builds to an empty fragment, which is dropped.
            addSqlFragment(havingConditionBuilder);
        }

        // Skipped when empty, so no bare ORDER BY appears.
        if (!orderItems.isEmpty()) {
            addSqlFragment(new CompositeOrderItem(orderItems));
        }

        if (limitItem != null) {
            addSqlFragment(limitItem);
        }

        // OFFSET follows LIMIT and is added whether or not a limit was set.
        if (offsetItem != null) {
            addSqlFragment(offsetItem);
        }
    }

    /**
     * Collects HAVING conditions apart from the WHERE items and renders them by the same rule,
     * with HAVING as the keyword.
     */
    public class HavingConditionBuilderImpl extends AbstractCondition<HavingConditionBuilderImpl> implements SelectCondition.HavingConditionBuilder<HavingConditionBuilderImpl, C> {
        /**
         * 条件子项列表
         */
        private final List<ConditionItem> conditionItems = new ArrayList<>();

        @Override
        public SqlParameterManager getSqlParameterManager() {
            // Shares the enclosing builder's parameter manager, so HAVING parameters sit with the
            // WHERE ones.
            return AbstractSelectCondition.this.getSqlParameterManager();
        }

        @Override
        protected void addConditionItem(ConditionItem conditionItem) {
            this.conditionItems.add(conditionItem);
        }

        @Override
        public String buildSqlFragment() {
            // As with the ON builder, having() followed by no conditions gives an empty string, so
            // no bare HAVING is emitted.
            if (conditionItems.isEmpty()) {
                return "";
            }
            return StrFormatter.format("HAVING {}", ConditionItem.stripHeaderKeywordStatic(
                    conditionItems.stream()
                            .map(SqlFragment::buildSqlFragment)
                            .collect(Collectors.joining(" "))
            ));
        }

        @Override
        public C end() {
            // Returns the enclosing select builder so chaining continues after the HAVING
            // conditions.
            return AbstractSelectCondition.this.childThis;
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            return AbstractSelectCondition.this.getTableAliasManager();
        }
    }

}
