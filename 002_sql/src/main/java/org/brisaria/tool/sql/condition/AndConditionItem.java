package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class AndConditionItem implements ConditionItem {

    /** 单项条件。 */
    private final ConditionItem conditionItem;

    /**
     * 创建 {@link AndConditionItem} 实例。
     *
     * @param conditionItem 条件项。
     */
    public AndConditionItem(ConditionItem conditionItem) {
        // The wrapped item is stored as given and built only when buildSqlFragment runs, so it
        // reflects its state at build time.
        this.conditionItem = conditionItem;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // The leading AND is what CompositeConditionItem strips from the first item, so a group
        // can start with any connector.
        return StrFormatter.format("AND {}", conditionItem.buildSqlFragment());
    }
}
