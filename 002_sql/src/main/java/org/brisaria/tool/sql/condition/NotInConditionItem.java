/*
 * Renders NOT IN by overriding the superclass's buildSqlFragment(String) hook, which places the
 * list text it receives as token inside the parentheses after the column.
 */
package org.brisaria.tool.sql.condition;

import java.util.Collection;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：NOT IN 字段与参数值列表。
 *
 */
public class NotInConditionItem extends InConditionItem {

    public NotInConditionItem(SqlParameterManager sqlParameterManager, String leftField,
            Collection<String> inFields, Collection<?> inValues) {
        super(sqlParameterManager, leftField, inFields, inValues);
    }

    @Override
    protected String buildSqlFragment(String token) {
        // Only leftField is converted to underscore form; token is inserted exactly as received.
        return StrFormatter.format("{} NOT IN ({})", NamingCase.toUnderlineCase(leftField), token);
    }
}
