package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class BetweenValueConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    protected final SqlParameterManager sqlParameterManager;
    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * 开始左值。
     */
    protected final Object beginValue;
    /**
     * 结束右值。
     */
    protected final Object endValue;

    /**
     * 创建 {@link BetweenValueConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param leftField 左侧字段名
     * @param beginValue 开始左值
     * @param endValue 结束右值
     */
    public BetweenValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Object beginValue, Object endValue) {
        // Both bounds are values passed as parameters rather than written into the SQL text.
        this.sqlParameterManager = sqlParameterManager;
        this.leftField = leftField;
        this.beginValue = beginValue;
        this.endValue = endValue;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // beginValue is registered before endValue, matching their left-to-right position in the
        // SQL.
        return StrFormatter.format("{} BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(beginValue)),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(endValue)));
    }
}
