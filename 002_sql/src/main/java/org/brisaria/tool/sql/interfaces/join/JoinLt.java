package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * Less-than counterpart of JoinEq: a column against another column, a subquery or a value. Only the
 * three abstract lt/ltValue methods need implementing; the others pass condition true.
 */
public interface JoinLt<Children> extends ResolveFieldName {

    default Children lt(String leftField, String rightField) {
        return lt(true, leftField, rightField);
    }

    Children lt(boolean condition, String leftField, String rightField);

    default Children lt(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return lt(true, leftField, sqlBuilderConsumer);
    }

    /**
     * The consumer fills a StandardSelectSql that stands on the right instead of a column.
     */
    Children lt(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children ltValue(String leftField, Object rightValue) {
        return ltValue(true, leftField, rightValue);
    }

    /**
     * A separate name is needed: with an Object overload of lt, a String value would pick the
     * column version instead.
     */
    Children ltValue(boolean condition, String leftField, Object rightValue);
}
