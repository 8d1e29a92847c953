package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class IsNullSubQueryConditionItem implements ConditionItem {

    /**
     * 包含的 SQL 语句。
     */
    protected final String sql;

    /**
     * 创建 {@link IsNullSubQueryConditionItem} 实例。
     *
     * @param sql SQL 语句
     */
    public IsNullSubQueryConditionItem(String sql) {
        // The SQL is stored verbatim and then parenthesised at build time.
        this.sql = sql;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Example: "SELECT max(x) FROM t" gives "(SELECT max(x) FROM t) IS NULL".
        return StrFormatter.format("({}) IS NULL", sql);
    }
}
