package org.brisaria.tool.sql.executor;

import java.awt.print.Pageable;

import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.builder.GenericSelectSql;
import org.brisaria.tool.sql.interfaces.SqlExecutor;

public class QueryPageSqlExecutor<R> extends GenericSelectSql<QueryPageSqlExecutor<R>> implements SqlExecutor<Page<R>> {

    private final GenericSqlExecutor genericSqlExecutor;
    /**
     * This Pageable is the printing interface from java.awt.print, not a paging request type.
     */
    private final Pageable pageable;
    private final Class<R> clazz;

    public QueryPageSqlExecutor(GenericSqlExecutor genericSqlExecutor, Pageable pageable, Class<R> clazz) {
        this.genericSqlExecutor = genericSqlExecutor;
        this.pageable = pageable;
        this.clazz = clazz;
    }

    @Override
    public Page<R> execute() {
        return null;
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
