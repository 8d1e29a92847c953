/*
 * Renders one union branch: the keyword from the union type, then the nested select's own fragment
 * wrapped in parentheses.
 */
package org.brisaria.tool.sql.union;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.interfaces.UnionType;

public class StandardUnionItem implements UnionItem {

    private final StandardSelectSql standardSelectSql;
    private final UnionType unionType;

    public StandardUnionItem(StandardSelectSql standardSelectSql, UnionType unionType) {
        this.standardSelectSql = standardSelectSql;
        this.unionType = unionType;
    }

    /**
     * Keyword K and select S give "K (S)"; the select is rebuilt on each call.
     */
    @Override
    public String buildSqlFragment() {
        // {} ({})
        return StrFormatter.format("{} ({})", unionType.getUnionKeyword(), standardSelectSql.buildSqlFragment());
    }
}
