/*
 * Supplies a union-query builder with its own parameter manager and no alias manager; C is the
 * concrete subclass, so inherited chained calls return that type.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.abs.AbstractUnionSql;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * 默认联合查询语句构造器
 */
public abstract class GenericUnionSql<C extends GenericUnionSql<C>> extends AbstractUnionSql<C> {
    private final SqlParameterManager sqlParameterManager = new SimpleSqlParameterManager();

    @Override
    public SqlParameterManager getSqlParameterManager() {
        return this.sqlParameterManager;
    }

}
