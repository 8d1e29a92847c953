/*
 * Builds a SELECT through the inherited builder; execute sends the rendered SQL, its parameters
 * and the element class to the shared executor's selectList and returns the list.
 */
package org.brisaria.tool.sql.executor;

import java.util.List;

import org.brisaria.tool.sql.builder.GenericSelectSql;
import org.brisaria.tool.sql.interfaces.SqlExecutor;

public class QueryListSqlExecutor<R> extends GenericSelectSql<QueryListSqlExecutor<R>> implements SqlExecutor<List<R>> {

    private final GenericSqlExecutor genericSqlExecutor;
    /**
     * Type that each list entry is returned as.
     */
    private final Class<R> clazz;

    public QueryListSqlExecutor(GenericSqlExecutor genericSqlExecutor, Class<R> clazz) {
        this.genericSqlExecutor = genericSqlExecutor;
        this.clazz = clazz;
    }

    @Override
    public List<R> execute() {
        return genericSqlExecutor.selectList(buildSqlFragment(), getSqlParameterManager().getSqlParameters(), clazz);
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
