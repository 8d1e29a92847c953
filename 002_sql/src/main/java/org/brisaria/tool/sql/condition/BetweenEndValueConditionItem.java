package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class BetweenEndValueConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    protected final SqlParameterManager sqlParameterManager;
    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * 开始左字段名。
     */
    protected final String beginField;
    /**
     * 结束右值。
     */
    protected final Object endValue;

    /**
     * 创建 {@link BetweenEndValueConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param leftField 左侧字段名
     * @param beginField 开始左字段名
     * @param endValue 结束右值
     */
    public BetweenEndValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            String beginField, Object endValue) {
        // Only the end bound is a value; leftField and beginField are column names converted at
        // build time.
        this.sqlParameterManager = sqlParameterManager;
        this.leftField = leftField;
        this.beginField = beginField;
        this.endValue = endValue;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Placeholder order follows the SQL text: the begin field comes first, then the registered
        // end value.
        return StrFormatter.format("{} BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                NamingCase.toUnderlineCase(beginField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(endValue)));
    }
}
