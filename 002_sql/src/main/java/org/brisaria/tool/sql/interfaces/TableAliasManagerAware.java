/*
 * Gives access to the TableAliasManager an object works with.
 */
package org.brisaria.tool.sql.interfaces;

public interface TableAliasManagerAware {
    TableAliasManager getTableAliasManager();
}
