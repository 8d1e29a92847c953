package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * Greater-than counterpart of JoinEq: a column against another column, a subquery or a value. Only the
 * three abstract gt/gtValue methods need implementing; the others pass condition true.
 */
public interface JoinGt<Children> extends ResolveFieldName {

    default Children gt(String leftField, String rightField) {
        return gt(true, leftField, rightField);
    }

    Children gt(boolean condition, String leftField, String rightField);

    default Children gt(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return gt(true, leftField, sqlBuilderConsumer);
    }

    /**
     * The consumer fills a StandardSelectSql that stands on the right instead of a column.
     */
    Children gt(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children gtValue(String leftField, Object rightValue) {
        return gtValue(true, leftField, rightValue);
    }

    /**
     * A separate name is needed: with an Object overload of gt, a String value would pick the
     * column version instead.
     */
    Children gtValue(boolean condition, String leftField, Object rightValue);
}
