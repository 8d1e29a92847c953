/*
 * Renders a GROUP BY clause from field names, passing each through NamingCase.toUnderlineCase and
 * joining them with a comma and a space in iteration order.
 */
package org.brisaria.tool.sql.group;

import java.util.Collection;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * 标准GROUP BY项
 */
public class StandardGroupBy implements GroupByItem {

    private final Collection<String> fields;

    public StandardGroupBy(Collection<String> fields) {
        this.fields = fields;
    }

    @Override
    public String buildSqlFragment() {
        // An empty collection still yields GROUP BY with no columns.
        return StrFormatter.format("GROUP BY {}", fields.stream().map(NamingCase::toUnderlineCase).collect(Collectors.joining(", ")));
    }
}
