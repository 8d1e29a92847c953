package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class BetweenFieldConditionItem implements ConditionItem {

    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * 开始左字段名。
     */
    protected final String beginField;
    /**
     * 结束右字段名。
     */
    protected final String endField;

    /**
     * 创建 {@link BetweenFieldConditionItem} 实例。
     *
     * @param leftField 左侧字段名
     * @param beginField 开始左字段名
     * @param endField 结束右字段名
     */
    public BetweenFieldConditionItem(String leftField, String beginField, String endField) {
        // All three operands are column names, so no parameter manager is needed and nothing is
        // registered.
        this.leftField = leftField;
        this.beginField = beginField;
        this.endField = endField;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Every name goes through underline conversion, so camel case input like "startAt" becomes
        // "start_at".
        return StrFormatter.format("{} BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                NamingCase.toUnderlineCase(beginField), NamingCase.toUnderlineCase(endField));
    }
}
