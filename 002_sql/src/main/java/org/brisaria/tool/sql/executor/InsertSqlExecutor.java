/*
 * Builds an INSERT statement through the inherited builder; execute sends its SQL and parameters
 * to the shared executor's insert.
 */
package org.brisaria.tool.sql.executor;

import org.brisaria.tool.sql.builder.GenericInsertSql;
import org.brisaria.tool.sql.interfaces.SqlExecutor;

public class InsertSqlExecutor extends GenericInsertSql<InsertSqlExecutor> implements SqlExecutor<Integer> {


    private final GenericSqlExecutor genericSqlExecutor;

    public InsertSqlExecutor(GenericSqlExecutor genericSqlExecutor) {
        this.genericSqlExecutor = genericSqlExecutor;
    }

    @Override
    public Integer execute() {
        // Java evaluates arguments left to right, so values registered while rendering are already
        // in the parameter manager before it is read.
        return genericSqlExecutor.insert(buildSqlFragment(), getSqlParameterManager().getSqlParameters());
    }


    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
