package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class IsNullConditionItem implements ConditionItem {

    /**
     * 字段名。
     */
    protected final String field;

    /**
     * 创建 {@link IsNullConditionItem} 实例。
     *
     * @param field 字段名
     */
    public IsNullConditionItem(String field) {
        // The field is converted to underline case only at build time, so camel case input is
        // accepted.
        this.field = field;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // No parameter is registered, because the comparison uses only the column name.
        return StrFormatter.format("{} IS NULL", NamingCase.toUnderlineCase(field));
    }
}
