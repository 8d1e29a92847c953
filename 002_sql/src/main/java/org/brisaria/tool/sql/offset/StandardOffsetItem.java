/*
 * Renders a SQL OFFSET fragment from the skip count given to the constructor, so a count of 20
 * yields "OFFSET 20".
 */
package org.brisaria.tool.sql.offset;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * 标准OFFSET语句项
 * 此实现没有考虑原sql语句不支持OFFSET
 */
public class StandardOffsetItem implements OffsetItem {

    private final long number;

    public StandardOffsetItem(long number) {
        this.number = number;
    }

    @Override
    public String buildSqlFragment() {
        // The number is inserted unchanged, with no range check.
        return StrFormatter.format("OFFSET {}", number);
    }
}
