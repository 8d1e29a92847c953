/*
 * Renders a multi-row VALUES clause with one tuple per row map and one entry per insert field, in
 * that field order; non-null values are registered with the parameter manager and written as
 * placeholders.
 */
package org.brisaria.tool.sql.insert;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

public class StandardValuesItem implements ValuesItem {

    protected final SqlParameterManager sqlParameterManager;
    private final Collection<String> insertFields;
    private final Collection<Map<String, Object>> values;

    public StandardValuesItem(SqlParameterManager sqlParameterManager, Collection<String> insertFields, Collection<Map<String, Object>> values) {
        this.sqlParameterManager = sqlParameterManager;
        this.insertFields = insertFields;
        this.values = values;
    }

    @Override
    public String buildSqlFragment() {
        // With no rows, only VALUES is returned.
        if (values.isEmpty()) {
            return "VALUES";
        }
        return StrFormatter.format("VALUES {}", values.stream()
                .map(value -> StrFormatter.format("({})", insertFields.stream()
                        .map(field -> {
                            // A missing key or a null value becomes literal NULL: fields a, b with
                            // row {a=1} give one placeholder and NULL.
                            Object v = value.get(field);
                            if (v == null) {
                                return "NULL";
                            }
                            // Every rendering registers each non-null value again, so building
                            // twice calls registerParameter twice per value.
                            return SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(v));
                        }).collect(Collectors.joining(", "))))
                .collect(Collectors.joining(", ")));
    }
}
