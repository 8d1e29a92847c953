/*
 * Declares NOT EXISTS conditions built from raw SQL and parameter values; the flag-less form
 * passes true.
 */
package org.brisaria.tool.sql.conditions.interfaces;

public interface NotExists<Children> {
    default Children notExists(String sqlValue, Object... values) {
        return notExists(true, sqlValue, values);
    }
    Children notExists(boolean condition, String sqlValue, Object... values);
}
