package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * 字段子查询条件：表示左字段与子查询结果比较的条件项。
 *
 */
public class FieldSubQueryConditionItem implements ConditionItem {

    /**
     * 查询字段名。
     */
    private final String leftField;

    /**
     * 查询SQL。
     */
    private final String rightSql;

    /**
     * 比较操作符。
     */
    private final CompareOperator compareOperator;

    /**
     * 创建 {@link FieldSubQueryConditionItem} 实例。
     *
     * @param leftField 查询字段名。
     * @param rightSql 查询SQL。
     * @param compareOperator 比较操作符。
     */
    public FieldSubQueryConditionItem(String leftField, String rightSql,
            CompareOperator compareOperator) {
        // rightSql is inserted verbatim and never parameterised, so it must already be complete
        // SQL.
        this.leftField = leftField;
        this.rightSql = rightSql;
        this.compareOperator = compareOperator;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // No spaces are added around the operator, so any spacing has to come from the operator
        // string itself.
        return StrFormatter.format("{}{}({})", NamingCase.toUnderlineCase(leftField),
                compareOperator.getOperator(), rightSql);
    }
}
