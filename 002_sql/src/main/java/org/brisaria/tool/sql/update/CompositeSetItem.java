/*
 * Joins several assignment fragments into one SET clause, in the collection's iteration order,
 * separated by a comma and space.
 */
package org.brisaria.tool.sql.update;

import java.util.Collection;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.utils.SqlPool;

public class CompositeSetItem implements SetItem {

    private final Collection<SetItem> setItems;

    public CompositeSetItem(Collection<SetItem> setItems) {
        this.setItems = setItems;
    }

    /**
     * Items rendering A and B give "SET A, B"; an empty collection gives "SET " alone.
     */
    @Override
    public String buildSqlFragment() {
        // SET {}
        return StrFormatter.format("SET {}", setItems.stream().map(SqlFragment::buildSqlFragment).collect(Collectors.joining(SqlPool.COMMA_WITH_SPACE)));
    }
}
