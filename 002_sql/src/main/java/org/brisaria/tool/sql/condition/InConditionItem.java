package org.brisaria.tool.sql.condition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class InConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    protected final SqlParameterManager sqlParameterManager;
    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * IN 字段列表。
     */
    protected final Collection<String> inFields;
    /**
     * IN 数值列表。
     */
    protected final Collection<?> inValues;

    /**
     * 创建 {@link InConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param leftField 左侧字段名
     * @param inFields 字段列表
     * @param inValues 数值列表
     */
    public InConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Collection<String> inFields, Collection<?> inValues) {
        // Either collection may be null; null is treated the same as empty.
        this.sqlParameterManager = sqlParameterManager;
        this.leftField = leftField;
        this.inFields = inFields;
        this.inValues = inValues;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // Field names always come before values, whatever order the caller intended.
        List<String> tokens = new ArrayList<>();
        if (inFields != null) {
            for (String inField : inFields) {
                tokens.add(NamingCase.toUnderlineCase(inField));
            }
        }

        // Each value becomes its own registered parameter, in iteration order.
        if (inValues != null) {
            for (Object inValue : inValues) {
                tokens.add(SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(inValue)));
            }
        }

        // With both collections null or empty, the result is "col IN ()".
        return buildSqlFragment(String.join(", ", tokens));
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @param token IN 括号内的内容
     * @return 条件 SQL 片段
     */
    protected String buildSqlFragment(String token) {
        // Subclasses can override this method to change the keyword while reusing token
        // collection.
        return StrFormatter.format("{} IN ({})", NamingCase.toUnderlineCase(leftField), token);
    }
}
