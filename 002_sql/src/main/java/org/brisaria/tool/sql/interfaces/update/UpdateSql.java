package org.brisaria.tool.sql.interfaces.update;

import org.brisaria.tool.sql.interfaces.Completable;
import org.brisaria.tool.sql.interfaces.SortableCondition;
import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * Self-typed pair: C is the concrete update builder and B its condition builder, so chained calls
 * keep their concrete types and where() can hand back to the same update builder.
 */
public interface UpdateSql<C extends UpdateSql<C, B>, B extends UpdateSql.UpdateConditionBuilder<B, C>> extends Settable<C>, SqlFragment {

    /**
     * The table is given by entity class or by name, with or without an alias.
     */
    C update(Class<?> clazz);

    C update(String table);

    C update(Class<?> clazz, String alias);

    C update(String table, String alias);

    /**
     * The returned builder completes back to C, so after the conditions the chain returns to this
     * update builder's concrete type.
     */
    UpdateConditionBuilder<B, C> where();

    /**
     * Mirror of the outer generics: C is this condition builder and P the update builder it
     * completes back to through Completable.
     */
    interface UpdateConditionBuilder<C extends UpdateConditionBuilder<C, P>, P extends UpdateSql<P, C>> extends SortableCondition<C>, Completable<P> {
    }
}
