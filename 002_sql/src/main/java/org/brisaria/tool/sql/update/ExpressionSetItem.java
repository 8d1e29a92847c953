package org.brisaria.tool.sql.update;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.utils.SqlUtils;

/**
 * Assigns a raw SQL expression to a column; the field name is converted to underline case and the
 * expression's "{?}" placeholders bound to args through the parameter manager.
 */
public class ExpressionSetItem implements SetItem {

    protected final SqlParameterManager sqlParameterManager;

    private final String field;
    private final String expression;
    private final Object[] args;

    public ExpressionSetItem(SqlParameterManager sqlParameterManager, String field, String expression, Object[] args) {
        this.sqlParameterManager = sqlParameterManager;
        this.field = field;
        this.expression = expression;

        this.args = args;
    }

    @Override
    public String buildSqlFragment() {
        // {} = {}
        return StrFormatter.format("{} = {}", NamingCase.toUnderlineCase(this.field), SqlUtils.handleSqlExpression(this.sqlParameterManager, this.expression, this.args));
    }
}
