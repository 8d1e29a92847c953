package org.brisaria.tool.sql.update;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.utils.SqlUtils;

/**
 * Assigns a raw SQL expression to a column; the field name is converted to underline case and the
 * expression filled from args.
 */
public class ExpressionSetItem implements SetItem {

    private final String field;
    private final String expression;
    private final Object[] args;

    public ExpressionSetItem(String field, String expression, Object[] args) {
        this.field = field;
        this.expression = expression;

        this.args = args;
    }

    @Override
    public String buildSqlFragment() {
        // {} = {}
        return StrFormatter.format("{} = {}", NamingCase.toUnderlineCase(this.field), SqlUtils.handleSqlExpression(this.expression, this.args));
    }
}
