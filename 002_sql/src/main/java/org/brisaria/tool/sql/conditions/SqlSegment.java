/*
 * Contract for objects that render themselves as an SQL text fragment.
 */
package org.brisaria.tool.sql.conditions;

@FunctionalInterface
public interface SqlSegment {
  String getSqlSegment();
}
