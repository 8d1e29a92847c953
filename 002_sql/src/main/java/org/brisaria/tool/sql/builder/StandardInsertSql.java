/*
 * A concrete, directly usable insert builder that binds the parent's self type to itself and keeps
 * one parameter manager per instance; it has no table alias manager.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.abs.AbstractInsertSql;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * 默认添加语句构造器
 */
public class StandardInsertSql extends AbstractInsertSql<StandardInsertSql> {
    private final SqlParameterManager sqlParameterManager = new SimpleSqlParameterManager();

    @Override
    public SqlParameterManager getSqlParameterManager() {
        return this.sqlParameterManager;
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
