package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class BetweenBeginValueConditionItem implements ConditionItem {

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
     * 结束右字段名。
     */
    protected final String endField;

    /**
     * 创建 {@link BetweenBeginValueConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param leftField 左侧字段名
     * @param beginValue 开始左值
     * @param endField 结束右字段名
     */
    public BetweenBeginValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Object beginValue, String endField) {
        // Only the begin bound is a value; the field names stay as given and are converted to
        // underline case at build time.
        this.sqlParameterManager = sqlParameterManager;
        this.leftField = leftField;
        this.beginValue = beginValue;
        this.endField = endField;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Each call registers beginValue again with the parameter manager, so building the same
        // item twice yields two parameters.
        return StrFormatter.format("{} BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(beginValue)),
                NamingCase.toUnderlineCase(endField));
    }
}
