/*
 * Renders several delete items as one fragment, joining each item's rendering with a comma and a
 * space in iteration order; an empty collection gives an empty string.
 */
package org.brisaria.tool.sql.delete;

import java.util.Collection;
import java.util.stream.Collectors;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public class CompositeDeleteItem implements DeleteItem {
    private final Collection<DeleteItem> deleteItems;

    public CompositeDeleteItem(Collection<DeleteItem> deleteItems) {
        this.deleteItems = deleteItems;
    }

    @Override
    public String buildSqlFragment() {
        return deleteItems.stream().map(SqlFragment::buildSqlFragment).collect(Collectors.joining(", "));
    }
}
