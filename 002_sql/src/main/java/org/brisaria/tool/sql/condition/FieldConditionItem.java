/*
 * Builds a column-to-column comparison: both names are turned into underscore form and joined by
 * the padded operator, so "t.userId", "u.id" and EQUAL give "t.user_id = u.id". No parameter is
 * registered, because both sides are columns.
 */
package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：比较两个字段。
 *
 */
public class FieldConditionItem implements ConditionItem {

    /**
     * 左侧字段名。
     */
    private final String leftField;
    /**
     * 右侧字段名。
     */
    private final String rightField;
    /**
     * 比较运算符。
     */
    private final CompareOperator compareOperator;

    public FieldConditionItem(String leftField, String rightField, CompareOperator compareOperator) {
        this.leftField = leftField;
        this.rightField = rightField;
        this.compareOperator = compareOperator;
    }

    @Override
    public String buildSqlFragment() {
        return StrFormatter.format("{}{}{}", NamingCase.toUnderlineCase(leftField), compareOperator.getOperator(),
                NamingCase.toUnderlineCase(rightField));
    }
}
