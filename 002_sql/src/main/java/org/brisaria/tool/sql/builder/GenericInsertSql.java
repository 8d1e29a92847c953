/*
 * Supplies an insert-statement builder with its own parameter manager and no table alias manager;
 * C is the concrete subclass, so inherited chained calls return it.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.abs.AbstractInsertSql;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * 添加语句构造器
 */
public abstract class GenericInsertSql<C extends GenericInsertSql<C>> extends AbstractInsertSql<C> {
    private final SqlParameterManager sqlParameterManager = new SimpleSqlParameterManager();

    @Override
    public SqlParameterManager getSqlParameterManager() {
        return this.sqlParameterManager;
    }

}
