package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class NotBetweenValueConditionItem extends BetweenValueConditionItem {

    /**
     * 创建 {@link NotBetweenValueConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param leftField 左侧字段名
     * @param beginValue 开始左值
     * @param endValue 结束右值
     */
    public NotBetweenValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Object beginValue, Object endValue) {
        // The bound values are kept by the parent and registered only when the fragment is built.
        super(sqlParameterManager, leftField, beginValue, endValue);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // beginValue is registered before endValue, and each build adds two new parameters.
        return StrFormatter.format("{} NOT BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(beginValue)),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(endValue)));
    }
}
