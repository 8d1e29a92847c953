/*
 * NOT BETWEEN with a column as the lower bound and a value as the upper bound. leftField and
 * beginField are turned into underscore form, and only endValue is registered with the parameter
 * manager.
 */
package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：NOT BETWEEN 字段 AND 参数值。
 *
 */
public class NotBetweenEndValueConditionItem extends BetweenEndValueConditionItem {

    public NotBetweenEndValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            String beginField, Object endValue) {
        super(sqlParameterManager, leftField, beginField, endValue);
    }

    @Override
    public String buildSqlFragment() {
        // The order of the format arguments fixes the three slots: tested column, lower-bound
        // column, then the placeholder of the registered upper value.
        return StrFormatter.format("{} NOT BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                NamingCase.toUnderlineCase(beginField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(endValue)));
    }
}
