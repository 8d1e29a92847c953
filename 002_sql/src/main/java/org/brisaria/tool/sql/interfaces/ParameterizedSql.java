/*
 * Pairs the final SQL text with its parameter map. Neither is checked or copied, so the map stays
 * shared with the caller that passed it in.
 */
package org.brisaria.tool.sql.interfaces;

import java.util.Map;

/**
 * 参数化SQL：带 {@code #{...}} 占位符的SQL文本及其参数值
 */
public class ParameterizedSql {

    /**
     * SQL文本
     */
    private final String sql;

    /**
     * 参数名到参数值的映射
     */
    private final Map<String, Object> parameters;

    public ParameterizedSql(String sql, Map<String, Object> parameters) {
        this.sql = sql;
        this.parameters = parameters;
    }

    public String getSql() {
        return sql;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
