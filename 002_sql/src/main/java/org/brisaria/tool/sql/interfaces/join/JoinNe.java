package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * Not-equal counterpart of JoinEq: a column against another column, a subquery or a value. Only the
 * three abstract ne/neValue methods need implementing; the others pass condition true.
 */
public interface JoinNe<Children> extends ResolveFieldName {

    default Children ne(String leftField, String rightField) {
        return ne(true, leftField, rightField);
    }

    Children ne(boolean condition, String leftField, String rightField);

    default Children ne(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ne(true, leftField, sqlBuilderConsumer);
    }

    /**
     * The consumer fills a StandardSelectSql that stands on the right instead of a column.
     */
    Children ne(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children neValue(String leftField, Object rightValue) {
        return neValue(true, leftField, rightValue);
    }

    /**
     * A separate name is needed: with an Object overload of ne, a String value would pick the
     * column version instead.
     */
    Children neValue(boolean condition, String leftField, Object rightValue);
}
