package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class NotInSubQueryConditionItem extends InSubQueryConditionItem {

    /**
     * 创建 {@link NotInSubQueryConditionItem} 实例。
     *
     * @param leftField 左侧字段名
     * @param inSql SQL 语句
     */
    public NotInSubQueryConditionItem(String leftField, String inSql) {
        // The subquery is stored verbatim by the parent.
        super(leftField, inSql);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // This overrides the parent's IN form and writes the NOT IN keyword instead.
        return StrFormatter.format("{} NOT IN ({})", NamingCase.toUnderlineCase(leftField), inSql);
    }
}
