/*
 * Produces the finished ParameterizedSql from a builder.
 */
package org.brisaria.tool.sql.interfaces;

public interface SqlBuilder {

    ParameterizedSql buildSql();

}
