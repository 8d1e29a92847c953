/*
 * Condition item that holds a custom expression and its arguments. buildSqlFragment passes both,
 * with the parameter manager, to SqlUtils.handleSqlExpression on every call.
 */
package org.brisaria.tool.sql.condition;

import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.utils.SqlUtils;

/**
 * SQL 条件单项：自定义表达式，其中的 {@code {?}} 占位符按顺序绑定参数。
 *
 */
public class ExpressionConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    private final SqlParameterManager sqlParameterManager;
    /**
     * 表达式。
     */
    private final String expression;
    /**
     * 表达式参数。
     */
    private final Object[] args;

    /**
     * The args array is stored as passed, so later changes to its elements show up in a fragment
     * built afterwards.
     */
    public ExpressionConditionItem(SqlParameterManager sqlParameterManager, String expression, Object[] args) {
        this.sqlParameterManager = sqlParameterManager;
        this.expression = expression;
        this.args = args;
    }

    @Override
    public String buildSqlFragment() {
        return SqlUtils.handleSqlExpression(sqlParameterManager, expression, args);
    }
}
