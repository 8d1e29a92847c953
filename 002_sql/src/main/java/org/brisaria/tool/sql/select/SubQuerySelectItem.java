/*
 * Renders a subquery as a select-list column: the SQL goes inside parentheses, followed by
 * SqlPool.AS_KEYWORD and the alias.
 */
package org.brisaria.tool.sql.select;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.utils.SqlPool;

/**
 * SELECT子查询项
 */
public class SubQuerySelectItem implements SelectItem {

    private final String subQuerySql;
    private final String fieldAlias;

    public SubQuerySelectItem(String subQuerySql, String fieldAlias) {
        this.subQuerySql = subQuerySql;
        this.fieldAlias = fieldAlias;
    }

    @Override
    public String buildSqlFragment() {
        // Only the alias passes through underscore conversion, and the subquery text is inserted
        // exactly as given.
        return StrFormatter.format("({}) {} {}", subQuerySql, SqlPool.AS_KEYWORD, NamingCase.toUnderlineCase(fieldAlias));
    }
}
