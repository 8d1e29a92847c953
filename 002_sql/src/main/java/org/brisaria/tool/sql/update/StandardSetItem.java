/*
 * Renders one column assignment that binds its value through the parameter manager instead of
 * writing it into the SQL.
 */
package org.brisaria.tool.sql.update;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

public class StandardSetItem implements SetItem {

    protected final SqlParameterManager sqlParameterManager;

    private final String field;
    private final Object value;

    public StandardSetItem(SqlParameterManager sqlParameterManager, String field, Object value) {
        this.sqlParameterManager = sqlParameterManager;
        this.field = field;
        this.value = value;
    }

    /**
     * Each call registers the value anew and builds the placeholder from the returned result,
     * after converting the field name to underline case.
     */
    @Override
    public String buildSqlFragment() {
        // {} = {}
        return StrFormatter.format(
                "{} = {}",
                NamingCase.toUnderlineCase(this.field),
                SqlParameterManager.buildParameterPlaceholder(this.sqlParameterManager.registerParameter(value))
        );
    }
}
