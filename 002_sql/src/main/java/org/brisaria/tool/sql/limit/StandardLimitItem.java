/*
 * Renders a SQL LIMIT fragment from the row count given to the constructor, so a count of 5 yields
 * "LIMIT 5".
 */
package org.brisaria.tool.sql.limit;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * 标准LIMIT语句项
 * 此实现没有考虑原sql语句不支持LIMIT
 */
public class StandardLimitItem implements LimitItem {

    private final long number;

    public StandardLimitItem(long number) {
        this.number = number;
    }

    @Override
    public String buildSqlFragment() {
        // The number is inserted unchanged, with no range check.
        return StrFormatter.format("LIMIT {}", number);
    }
}
