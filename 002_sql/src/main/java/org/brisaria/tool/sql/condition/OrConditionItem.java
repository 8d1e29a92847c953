package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class OrConditionItem implements ConditionItem {

    /** 单项条件。 */
    private final ConditionItem conditionItem;

    /**
     * 创建 {@link OrConditionItem} 实例。
     *
     * @param conditionItem 条件项。
     */
    public OrConditionItem(ConditionItem conditionItem) {
        // Same wrapper as AndConditionItem, but the item is joined with OR.
        this.conditionItem = conditionItem;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // When this is the first item in a group, CompositeConditionItem removes the leading OR.
        return StrFormatter.format("OR {}", conditionItem.buildSqlFragment());
    }
}
