package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

public interface JoinEq<Children> extends ResolveFieldName {

    default Children eq(String leftField, String rightField) {
        return eq(true, leftField, rightField);
    }

    /**
     * Every column-to-column overload ends here with both sides already resolved to strings. No
     * default method checks the flag, so skipping the clause on false must happen here.
     */
    Children eq(boolean condition, String leftField, String rightField);

    default Children eq(Enum<?> leftField, Enum<?> rightField) {
        return eq(true, leftField, rightField);
    }

    default Children eq(boolean condition, Enum<?> leftField, Enum<?> rightField) {
        return eq(condition, resolveFieldName(leftField), resolveFieldName(rightField));
    }

    default Children eq(String leftAs, Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return eq(true, leftAs, leftField, rightAs, rightField);
    }

    /**
     * The parameters left and right play the role that leftAs and rightAs play elsewhere. Each
     * alias is resolved together with its enum through the two-argument resolveFieldName.
     */
    default Children eq(boolean condition, String left, Enum<?> leftField, String right,
                        Enum<?> rightField) {
        return eq(condition, resolveFieldName(left, leftField),
            resolveFieldName(right, rightField));
    }

    default Children eq(String leftAs, Enum<?> leftField, Enum<?> rightField) {
        return eq(true, leftAs, leftField, rightField);
    }

    default Children eq(boolean condition, String leftAs, Enum<?> leftField, Enum<?> rightField) {
        return eq(condition, resolveFieldName(leftAs, leftField), resolveFieldName(rightField));
    }

    default Children eq(Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return eq(true, leftField, rightAs, rightField);
    }

    default Children eq(boolean condition, Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return eq(condition, resolveFieldName(leftField), resolveFieldName(rightAs, rightField));
    }

    default Children eq(String leftField, Enum<?> rightField) {
        return eq(true, leftField, rightField);
    }

    /**
     * Only the right side is an enum. The left string is forwarded as written, without resolution,
     * so it must already be a usable column name.
     */
    default Children eq(boolean condition, String leftField, Enum<?> rightField) {
        return eq(condition, leftField, resolveFieldName(rightField));
    }

    default Children eq(String leftField, String rightAs, Enum<?> rightField) {
        return eq(true, leftField, rightAs, rightField);
    }

    default Children eq(boolean condition, String leftField, String rightAs, Enum<?> rightField) {
        return eq(condition, leftField, resolveFieldName(rightAs, rightField));
    }

    default Children eq(Enum<?> leftField, String rightField) {
        return eq(true, leftField, rightField);
    }

    default Children eq(boolean condition, Enum<?> leftField, String rightField) {
        return eq(condition, resolveFieldName(leftField), rightField);
    }

    default Children eq(String leftAs, Enum<?> leftField, String rightField) {
        return eq(true, leftAs, leftField, rightField);
    }

    default Children eq(boolean condition, String leftAs, Enum<?> leftField, String rightField) {
        return eq(condition, resolveFieldName(leftAs, leftField), rightField);
    }

    default Children eq(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return eq(true, leftField, sqlBuilderConsumer);
    }

    /**
     * Every subquery overload ends here. The left field arrives as a resolved string, and no
     * default method runs the StandardSelectSql consumer; it is only handed on.
     */
    Children eq(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children eq(Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return eq(true, leftField, sqlBuilderConsumer);
    }

    default Children eq(boolean condition, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return eq(condition, resolveFieldName(leftField), sqlBuilderConsumer);
    }

    default Children eq(String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return eq(true, leftAs, leftField, sqlBuilderConsumer);
    }

    default Children eq(boolean condition, String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return eq(condition, resolveFieldName(leftAs, leftField), sqlBuilderConsumer);
    }

    default Children eqValue(String leftField, Object rightValue) {
        return eqValue(true, leftField, rightValue);
    }

    /**
     * Every value overload ends here. Only the left column goes through resolution, and rightValue
     * reaches the implementor exactly as supplied, null included.
     */
    Children eqValue(boolean condition, String leftField, Object rightValue);

    default Children eqValue(Enum<?> leftField, Object rightValue) {
        return eqValue(true, leftField, rightValue);
    }

    default Children eqValue(boolean condition, Enum<?> leftField, Object rightValue) {
        return eqValue(condition, resolveFieldName(leftField), rightValue);
    }

    default Children eqValue(String leftAs, Enum<?> leftField, Object rightValue) {
        return eqValue(true, leftAs, leftField, rightValue);
    }

    /**
     * For example, eqValue("u", F, 5) becomes eqValue(true, "u", F, 5), then eqValue(true,
     * resolveFieldName("u", F), 5).
     */
    default Children eqValue(boolean condition, String leftAs, Enum<?> leftField,
                             Object rightValue) {
        return eqValue(condition, resolveFieldName(leftAs, leftField), rightValue);
    }

}
