package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class NotBetweenFieldConditionItem extends BetweenFieldConditionItem {

    /**
     * 创建 {@link NotBetweenFieldConditionItem} 实例。
     *
     * @param leftField 左侧字段名
     * @param beginField 开始左字段名
     * @param endField 结束右字段名
     */
    public NotBetweenFieldConditionItem(String leftField, String beginField, String endField) {
        // Shares all three column-name operands with the parent class, which registers no
        // parameters.
        super(leftField, beginField, endField);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Only the keyword differs from the parent; the operand order and name conversion are the
        // same.
        return StrFormatter.format("{} NOT BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                NamingCase.toUnderlineCase(beginField), NamingCase.toUnderlineCase(endField));
    }
}
