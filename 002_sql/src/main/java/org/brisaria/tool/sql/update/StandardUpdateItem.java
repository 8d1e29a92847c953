/*
 * Renders the table named in an UPDATE, optionally followed by an alias.
 */
package org.brisaria.tool.sql.update;

import org.brisaria.tool.core.text.StrFormatter;

public class StandardUpdateItem implements UpdateItem {

    private final String table;
    private final String tableAlias;

    public StandardUpdateItem(String table, String tableAlias) {
        this.table = table;
        this.tableAlias = tableAlias;
    }

    @Override
    public String buildSqlFragment() {
        // Only null omits the alias: ("user", "u") gives "user AS u", while an empty alias still
        // adds " AS ".
        if (tableAlias == null) {
            return table;
        } else {
            return StrFormatter.format("{} AS {}", table, tableAlias);
        }
    }
}
