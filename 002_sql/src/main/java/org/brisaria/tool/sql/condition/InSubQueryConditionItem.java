package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class InSubQueryConditionItem implements ConditionItem {

    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * 包含的 SQL 语句。
     */
    protected final String inSql;

    /**
     * 创建 {@link InSubQueryConditionItem} 实例。
     *
     * @param leftField 左侧字段名
     * @param inSql SQL 语句
     */
    public InSubQueryConditionItem(String leftField, String inSql) {
        // inSql is embedded unchanged inside the parentheses.
        this.leftField = leftField;
        this.inSql = inSql;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Example: "userId" with "SELECT id FROM t" gives "user_id IN (SELECT id FROM t)".
        return StrFormatter.format("{} IN ({})", NamingCase.toUnderlineCase(leftField), inSql);
    }
}
