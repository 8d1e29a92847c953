/*
 * Builds a column-to-value comparison. The column is turned into underscore form, while the value
 * goes to the parameter manager, and the name that the manager returns becomes the placeholder on
 * the right of the operator.
 */
package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：比较字段与参数值。
 *
 */
public class FieldValueConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    private final SqlParameterManager sqlParameterManager;
    /**
     * 左侧字段名。
     */
    private final String leftField;
    /**
     * 右侧值。
     */
    private final Object rightValue;
    /**
     * 比较运算符。
     */
    private final CompareOperator compareOperator;

    public FieldValueConditionItem(SqlParameterManager sqlParameterManager, String leftField, Object rightValue,
            CompareOperator compareOperator) {
        this.sqlParameterManager = sqlParameterManager;
        this.leftField = leftField;
        this.rightValue = rightValue;
        this.compareOperator = compareOperator;
    }

    @Override
    public String buildSqlFragment() {
        // registerParameter runs inside this method, so every build of the fragment calls it again
        // for the same value, and the placeholder is made from whatever that call returns.
        return StrFormatter.format("{}{}{}", NamingCase.toUnderlineCase(leftField), compareOperator.getOperator(),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(rightValue)));
    }
}
