/*
 * Renders the FROM clause for a plain table, adding an AS alias only when one is given.
 */
package org.brisaria.tool.sql.from;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * 标准FROM项
 */
public class StandardFromItem implements FromItem {

    private final String table;
    private final String tableAlias;

    public StandardFromItem(String table, String tableAlias) {
        this.table = table;
        this.tableAlias = tableAlias;
    }

    @Override
    public String buildSqlFragment() {
        // Table user with alias u gives FROM user AS u; with a null alias the result is FROM user.
        if (tableAlias == null) {
            return StrFormatter.format("FROM {}", table);
        }
        return StrFormatter.format("FROM {} AS {}", table, tableAlias);
    }

    @Override
    public String getTableAlias() {
        return tableAlias;
    }
}
