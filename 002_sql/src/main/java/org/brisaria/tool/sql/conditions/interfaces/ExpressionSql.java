/*
 * Declares insertion of a raw SQL expression with parameter values, gated by a boolean.
 */
package org.brisaria.tool.sql.conditions.interfaces;

public interface ExpressionSql<Children> {

    /**
     * Shorthand that always adds the expression, because it forwards with condition true.
     */
    default Children expression(String sqlValue, Object... values) {
        return expression(true, sqlValue, values);
    }

    /**
     * 条件与\或\括号\in\like等有效的sql表达式
     * @param sqlValue 有效的sql表达式
     * @param values 表达式参数值
     */
    Children expression(boolean condition, String sqlValue, Object... values);

}
