/*
 * Declares EXISTS conditions built from raw SQL and parameter values; the flag-less form passes
 * true.
 */
package org.brisaria.tool.sql.conditions.interfaces;

public interface Exists<Children> {
  default Children exists(String sqlValue, Object... values) {
    return exists(true, sqlValue, values);
  }

  Children exists(boolean condition, String sqlValue, Object... values);

}
