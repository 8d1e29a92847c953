package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * Less-or-equal counterpart of JoinEq: a column against another column, a subquery or a value. Only the
 * three abstract le/leValue methods need implementing; the others pass condition true.
 */
public interface JoinLe<Children> extends ResolveFieldName {

    default Children le(String leftField, String rightField) {
        return le(true, leftField, rightField);
    }

    Children le(boolean condition, String leftField, String rightField);

    default Children le(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return le(true, leftField, sqlBuilderConsumer);
    }

    /**
     * The consumer fills a StandardSelectSql that stands on the right instead of a column.
     */
    Children le(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children leValue(String leftField, Object rightValue) {
        return leValue(true, leftField, rightValue);
    }

    /**
     * A separate name is needed: with an Object overload of le, a String value would pick the
     * column version instead.
     */
    Children leValue(boolean condition, String leftField, Object rightValue);
}
