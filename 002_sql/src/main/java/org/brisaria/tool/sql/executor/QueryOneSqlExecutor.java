/*
 * Builds a SELECT through the inherited builder and, on execute, fetches a single result of the
 * given class through selectOne.
 */
package org.brisaria.tool.sql.executor;

import org.brisaria.tool.sql.builder.GenericSelectSql;
import org.brisaria.tool.sql.interfaces.SqlExecutor;

public class QueryOneSqlExecutor<R> extends GenericSelectSql<QueryOneSqlExecutor<R>> implements SqlExecutor<R> {

    private final GenericSqlExecutor genericSqlExecutor;
    private final Class<R> clazz;

    public QueryOneSqlExecutor(GenericSqlExecutor genericSqlExecutor, Class<R> clazz) {
        this.genericSqlExecutor = genericSqlExecutor;
        this.clazz = clazz;
    }

    @Override
    public R execute() {
        // Calls limit(1L) on the where part before rendering, so the limit is applied to the built
        // statement; this changes the builder's own state.
        this.where().limit(1L);
        return genericSqlExecutor.selectOne(buildSqlFragment(), getSqlParameterManager().getSqlParameters(), clazz);
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
