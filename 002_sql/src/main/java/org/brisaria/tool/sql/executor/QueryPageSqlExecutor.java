/*
 * Builds a SELECT through the inherited builder and, on execute, passes the rendered SQL, the
 * requested page, its parameters and the record class to selectPage.
 */
package org.brisaria.tool.sql.executor;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.builder.GenericSelectSql;
import org.brisaria.tool.sql.interfaces.SqlExecutor;

public class QueryPageSqlExecutor<R> extends GenericSelectSql<QueryPageSqlExecutor<R>> implements SqlExecutor<IPage<R>> {

    private final GenericSqlExecutor genericSqlExecutor;
    /**
     * The requested page: its current page number and page size.
     */
    private final Page<R> pageable;
    /**
     * Record type for the entries of the returned page.
     */
    private final Class<R> clazz;

    public QueryPageSqlExecutor(GenericSqlExecutor genericSqlExecutor, Page<R> pageable, Class<R> clazz) {
        this.genericSqlExecutor = genericSqlExecutor;
        this.pageable = pageable;
        this.clazz = clazz;
    }

    @Override
    public IPage<R> execute() {
        // No limit is added to the SQL here; paging is left to selectPage through the page object.
        return genericSqlExecutor.selectPage(buildSqlFragment(), pageable, getSqlParameterManager().getSqlParameters(), clazz);
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
