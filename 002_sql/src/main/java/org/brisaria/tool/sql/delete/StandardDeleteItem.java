/*
 * Renders a DELETE item as just the table alias it was given, with no quoting or case change.
 */
package org.brisaria.tool.sql.delete;

/**
 * 标准DELETE项
 */
public class StandardDeleteItem implements DeleteItem {

    private final String tableAlias;

    public StandardDeleteItem(String tableAlias) {
        this.tableAlias = tableAlias;
    }


    @Override
    public String buildSqlFragment() {
        return tableAlias;
    }
}
