package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class IsNotNullSubQueryConditionItem extends IsNullSubQueryConditionItem {

    /**
     * 创建 {@link IsNotNullSubQueryConditionItem} 实例。
     *
     * @param sql SQL 语句
     */
    public IsNotNullSubQueryConditionItem(String sql) {
        // The subquery text is kept verbatim, as in the parent class.
        super(sql);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // The subquery is wrapped in parentheses so that it is compared as one scalar expression.
        return StrFormatter.format("({}) IS NOT NULL", sql);
    }
}
