/*
 * Hands out sequential parameter names and stores each value under its name in one map.
 */
package org.brisaria.tool.sql.common;

import java.util.HashMap;
import java.util.Map;

import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * 简单SQL参数管理器，使用HashMap存储命名参数
 */
public class SimpleSqlParameterManager implements SqlParameterManager {
    private static final String PARAMETER_NAME_PREFIX = "sqlParameter";

    private final Map<String, Object> parameters;
    private int parameterIndex;

    public SimpleSqlParameterManager() {
        this.parameters = new HashMap<>();
    }

    @Override
    public String registerParameter(Object value) {
        // Names run sqlParameter0, sqlParameter1 and so on; the same value registered twice gets
        // two names.
        String parameterName = PARAMETER_NAME_PREFIX + parameterIndex++;
        parameters.put(parameterName, value);
        return parameterName;
    }

    @Override
    public Map<String, Object> getSqlParameters() {
        // Returns the field itself, not a copy, so later registrations show up in it.
        return parameters;
    }
}
