/*
 * NOT BETWEEN with a value as the lower bound and a column as the upper bound, for example "age
 * NOT BETWEEN <placeholder> AND max_age". Only the value is registered as a parameter.
 */
package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：NOT BETWEEN 参数值 AND 字段。
 *
 */
public class NotBetweenBeginValueConditionItem extends BetweenBeginValueConditionItem {

    /**
     * This class adds no state; the fields it reads are held by BetweenBeginValueConditionItem.
     */
    public NotBetweenBeginValueConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Object beginValue, String endField) {
        super(sqlParameterManager, leftField, beginValue, endField);
    }

    @Override
    public String buildSqlFragment() {
        return StrFormatter.format("{} NOT BETWEEN {} AND {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(beginValue)),
                NamingCase.toUnderlineCase(endField));
    }
}
