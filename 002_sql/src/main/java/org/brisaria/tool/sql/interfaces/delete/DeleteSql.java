/*
 * Declares a fluent DELETE builder whose methods return the self type C so calls chain. where()
 * hands off to a condition builder B, which can sort conditions and is also Completable over the
 * DeleteSql type.
 */
package org.brisaria.tool.sql.interfaces.delete;

import java.util.Collection;

import org.brisaria.tool.sql.interfaces.Completable;
import org.brisaria.tool.sql.interfaces.SortableCondition;
import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface DeleteSql<C extends DeleteSql<C, B>, B extends DeleteSql.DeleteConditionBuilder<B, C>> extends SqlFragment {

    C delete(String table);

    C delete(String... tables);

    C delete(Collection<String> tables);

    C from(Class<?> clazz);

    C from(String table);

    C from(Class<?> clazz, String alias);

    C from(String table, String alias);

    DeleteConditionBuilder<B, C> where();

    interface DeleteConditionBuilder<C extends DeleteConditionBuilder<C, P>, P extends DeleteSql<P, C>> extends SortableCondition<C>, Completable<P> {

    }
}
