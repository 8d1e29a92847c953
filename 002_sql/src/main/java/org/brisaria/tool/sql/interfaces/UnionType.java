/*
 * Pairs each union kind with its SQL keyword; for example, getUnionKeyword returns "UNION ALL" for
 * UNION_ALL, with a space where the constant has an underscore.
 */
package org.brisaria.tool.sql.interfaces;

public enum UnionType {
    /**
     * UNION
     */
    UNION("UNION"),
    /**
     * UNION ALL
     */
    UNION_ALL("UNION ALL");
    /**
     * UNION 关键字
     */
    private final String unionKeyword;

    public String getUnionKeyword() {
        return unionKeyword;
    }

    UnionType(String unionKeyword) {
        this.unionKeyword = unionKeyword;
    }
}
