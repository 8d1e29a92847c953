/*
 * Maps each join kind to the SQL keyword text that getJoinKeyword returns; for example, LEFT_JOIN
 * gives "LEFT JOIN".
 */
package org.brisaria.tool.sql.interfaces;

public enum JoinType {
    LEFT_JOIN("LEFT JOIN"),
    RIGHT_JOIN("RIGHT JOIN"),
    INNER_JOIN("INNER JOIN");

    private final String joinKeyword;

    JoinType(String joinKeyword) {
        this.joinKeyword = joinKeyword;
    }

    public String getJoinKeyword() {
        return joinKeyword;
    }
}
