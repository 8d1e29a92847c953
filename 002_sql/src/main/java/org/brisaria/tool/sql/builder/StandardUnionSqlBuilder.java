/*
 * Pairs the built union SQL text with the parameters registered while building it, exposing the
 * union builder as a SqlBuilder.
 */
package org.brisaria.tool.sql.builder;

import org.brisaria.tool.sql.interfaces.ParameterizedSql;
import org.brisaria.tool.sql.interfaces.SqlBuilder;

/**
 * 标准联合查询语句构造器
 */
public class StandardUnionSqlBuilder extends GenericUnionSql<StandardUnionSqlBuilder> implements SqlBuilder {

    @Override
    public ParameterizedSql buildSql() {
        return new ParameterizedSql(buildSqlFragment(), getSqlParameterManager().getSqlParameters());
    }

}
