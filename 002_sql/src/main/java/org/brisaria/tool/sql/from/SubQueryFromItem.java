/*
 * Renders a subquery as a parenthesised FROM source, always followed by AS and the alias.
 */
package org.brisaria.tool.sql.from;

import org.brisaria.tool.core.text.StrFormatter;

public class SubQueryFromItem implements FromItem {

    private final String subQuerySql;
    private final String tableAlias;

    public SubQueryFromItem(String subQuerySql, String tableAlias) {
        this.subQuerySql = subQuerySql;
        this.tableAlias = tableAlias;
    }

    @Override
    public String buildSqlFragment() {
        // Subquery SELECT id FROM t with alias s gives FROM (SELECT id FROM t) AS s; a null alias
        // is not treated as a special case.
        return StrFormatter.format("FROM ({}) AS {}", subQuerySql, tableAlias);
    }

    @Override
    public String getTableAlias() {
        return tableAlias;
    }
}
