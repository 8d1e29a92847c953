/*
 * Registers bound values and exposes them by name; buildParameterPlaceholder("p1") returns
 * "#{p1}".
 */
package org.brisaria.tool.sql.interfaces;

import java.util.Map;

public interface SqlParameterManager {

    // 注册参数
    String registerParameter(Object value);

    Map<String, Object> getSqlParameters();

    static String buildParameterPlaceholder(String parameterName) {
        return "#{" + parameterName + "}";
    }

}
