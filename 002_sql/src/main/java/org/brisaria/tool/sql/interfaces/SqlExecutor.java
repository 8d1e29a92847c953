/*
 * Exposes a single execute() whose result type is fixed by R.
 */
package org.brisaria.tool.sql.interfaces;

public interface SqlExecutor<R> {

    R execute();

}
