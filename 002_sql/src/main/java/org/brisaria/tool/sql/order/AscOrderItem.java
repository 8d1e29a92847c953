/*
 * Renders one ascending ORDER BY term by passing the stored field through
 * NamingCase.toUnderlineCase and appending " ASC".
 */
package org.brisaria.tool.sql.order;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;

/**
 * 默认升序的order　item
 */
public class AscOrderItem implements OrderItem {

    private final String field;

    public AscOrderItem(String field) {
        this.field = field;
    }

    @Override
    public String buildSqlFragment() {
        // The name is converted on every build, and the stored field keeps the caller's original
        // form.
        return StrFormatter.format("{} ASC", NamingCase.toUnderlineCase(field));
    }
}
