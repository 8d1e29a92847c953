/*
 * Renders INSERT INTO with the table name as given, followed by the fields in parentheses after
 * each is passed through NamingCase.toUnderlineCase.
 */
package org.brisaria.tool.sql.insert;

import java.util.Collection;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

public class StandardInsertIntoItem implements InsertIntoItem {

    private final String table;

    /**
     * The iteration order of this collection fixes the column order, so a values item built from
     * other fields must follow the same order.
     */
    private final Collection<String> insertFields;

    public StandardInsertIntoItem(String table, Collection<String> insertFields) {
        this.table = table;
        this.insertFields = insertFields;
    }

    @Override
    public String buildSqlFragment() {
        return StrFormatter.format("INSERT INTO {}({})", table, insertFields.stream().map(NamingCase::toUnderlineCase).collect(Collectors.joining(", ")));
    }
}
