/*
 * Gives access to the SqlParameterManager an object works with.
 */
package org.brisaria.tool.sql.interfaces;

public interface SqlParameterManagerAware {

    SqlParameterManager getSqlParameterManager();

}
