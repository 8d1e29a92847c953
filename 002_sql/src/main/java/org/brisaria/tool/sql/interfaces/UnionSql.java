/*
 * Adds union and unionAll steps; each takes a consumer that is handed a StandardSelectSql, and
 * each returns the self type C.
 */
package org.brisaria.tool.sql.interfaces;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;

public interface UnionSql<C extends UnionSql<C>> extends SqlFragment {
    C union(Consumer<StandardSelectSql> consumer);

    C unionAll(Consumer<StandardSelectSql> consumer);
}
