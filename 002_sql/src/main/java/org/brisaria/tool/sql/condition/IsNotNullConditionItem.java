package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class IsNotNullConditionItem extends IsNullConditionItem {

    /**
     * 创建 {@link IsNotNullConditionItem} 实例。
     *
     * @param field 字段名
     */
    public IsNotNullConditionItem(String field) {
        // Reuses the parent's field and replaces only the SQL keyword.
        super(field);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // This method overrides the parent entirely, so the parent's IS NULL text is never
        // produced here.
        return StrFormatter.format("{} IS NOT NULL", NamingCase.toUnderlineCase(field));
    }
}
