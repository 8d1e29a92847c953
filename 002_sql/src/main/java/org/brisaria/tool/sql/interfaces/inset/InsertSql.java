package org.brisaria.tool.sql.interfaces.inset;

import java.util.Collection;
import java.util.Map;

import org.brisaria.tool.sql.interfaces.Completable;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.interfaces.update.Settable;

public interface InsertSql<C extends InsertSql<C>> extends SqlFragment {

    C insertInto(Class<?> clazz);

    C insertInto(String into);

    C fields(String... fields);

    C fields(Enum<?>... fields);

    C fields(Collection<String> fields);

    /**
     * This method needs its own name because Collection<String> and Collection<Enum<?>> erase to
     * the same type, so the two cannot overload fields.
     */
    C fieldsEnum(Collection<Enum<?>> fields);

    C values(Map<String, Object> values);

    C values(Collection<Map<String, Object>> values);

    C onConflict(String conflict);

    C doNothing();

    ConflictUpdateSql<C> doUpdate();

    interface ConflictUpdateSql<C> extends Settable<ConflictUpdateSql<C>>, Completable<C>, SqlFragment {
        ConflictUpdateSql<C> setConflict(String field, String value);

        ConflictUpdateSql<C> setConflict(Enum<?> field, Enum<?> value);
    }
}
