/*
 * Supplies an update-statement builder with its own parameter and table alias managers; C is the
 * concrete subclass, so chained calls inherited from the parent return that subclass.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.abs.AbstractUpdateSql;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 默认更新语句构造器
 */
public abstract class GenericUpdateSql<C extends GenericUpdateSql<C>> extends AbstractUpdateSql<C> {
    /**
     * Per instance, so parameter names restart at sqlParameter0 for each statement.
     */
    private final SqlParameterManager sqlParameterManager = new SimpleSqlParameterManager();
    private final TableAliasManager tableAliasManager = new SimpleTableAliasManager();

    @Override
    public SqlParameterManager getSqlParameterManager() {
        return this.sqlParameterManager;
    }

    @Override
    public TableAliasManager getTableAliasManager() {
        return this.tableAliasManager;
    }

}
