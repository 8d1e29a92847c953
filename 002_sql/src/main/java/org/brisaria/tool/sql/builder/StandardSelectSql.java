/*
 * A concrete select builder whose parameter and alias managers are either created fresh or passed
 * in by the caller.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.abs.AbstractSelectSql;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 默认标准查询语句构造器
 */
public class StandardSelectSql extends AbstractSelectSql<StandardSelectSql> {
    private final SqlParameterManager sqlParameterManager;
    private final TableAliasManager tableAliasManager;

    /**
     * Passing managers already used by another statement makes this one register its parameters
     * and aliases into them, so both share one numbering and one map.
     */
    public StandardSelectSql(SqlParameterManager sqlParameterManager, TableAliasManager tableAliasManager) {
        this.sqlParameterManager = sqlParameterManager;
        this.tableAliasManager = tableAliasManager;
    }

    /**
     * Default: private managers, so numbering starts at sqlParameter0 and t0.
     */
    public StandardSelectSql() {
        this.sqlParameterManager = new SimpleSqlParameterManager();
        this.tableAliasManager = new SimpleTableAliasManager();
    }

    @Override
    public SqlParameterManager getSqlParameterManager() {
        return this.sqlParameterManager;
    }

    @Override
    public TableAliasManager getTableAliasManager() {
        return this.tableAliasManager;
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return "";
    }
}
