/*
 * Pairs the built select SQL text with the named parameters registered while building it, exposing
 * the select builder as a SqlBuilder.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.interfaces.ParameterizedSql;
import org.brisaria.tool.sql.interfaces.SqlBuilder;

/**
 * 标准查询语句构造器
 */
public class StandardSelectSqlBuilder extends GenericSelectSql<StandardSelectSqlBuilder> implements SqlBuilder {

    @Override
    public ParameterizedSql buildSql() {
        return new ParameterizedSql(buildSqlFragment(), getSqlParameterManager().getSqlParameters());
    }

    @Override
    protected String getTableName(Class<?> entityClass) {
        return null;
    }
}
