/*
 * Each constant holds its comparison symbol padded with spaces, so condition items place it
 * straight between the two operands.
 */
package org.brisaria.tool.sql.condition;

/**
 * 比较运算符，运算符两侧带空格
 */
public enum CompareOperator {

    EQUAL(" = "),

    NOT_EQUAL(" <> "),

    LESS_THAN(" < "),

    LESS_THAN_OR_EQUAL(" <= "),

    GREATER_THAN(" > "),

    GREATER_THAN_OR_EQUAL(" >= ");

    private final String operator;

    CompareOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }
}
