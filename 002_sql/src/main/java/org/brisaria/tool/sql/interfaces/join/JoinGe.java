package org.brisaria.tool.sql.interfaces.join;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

public interface JoinGe<Children> extends ResolveFieldName {

    default Children ge(String leftField, String rightField) {
        return ge(true, leftField, rightField);
    }

    /**
     * All column-to-column variants end here with both sides as strings. No default method checks
     * the flag, so the implementor must skip the clause when it is false.
     */
    Children ge(boolean condition, String leftField, String rightField);

    default Children ge(Enum<?> leftField, Enum<?> rightField) {
        return ge(true, leftField, rightField);
    }

    default Children ge(boolean condition, Enum<?> leftField, Enum<?> rightField) {
        return ge(condition, resolveFieldName(leftField), resolveFieldName(rightField));
    }

    default Children ge(String leftAs, Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return ge(true, leftAs, leftField, rightAs, rightField);
    }

    /**
     * left and right are the alias strings. Each is paired with its own enum in the two-argument
     * resolveFieldName, so the two sides may carry different aliases.
     */
    default Children ge(boolean condition, String left, Enum<?> leftField, String right,
                        Enum<?> rightField) {
        return ge(condition, resolveFieldName(left, leftField),
            resolveFieldName(right, rightField));
    }

    default Children ge(String leftAs, Enum<?> leftField, Enum<?> rightField) {
        return ge(true, leftAs, leftField, rightField);
    }

    default Children ge(boolean condition, String leftAs, Enum<?> leftField, Enum<?> rightField) {
        return ge(condition, resolveFieldName(leftAs, leftField), resolveFieldName(rightField));
    }

    default Children ge(Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return ge(true, leftField, rightAs, rightField);
    }

    default Children ge(boolean condition, Enum<?> leftField, String rightAs, Enum<?> rightField) {
        return ge(condition, resolveFieldName(leftField), resolveFieldName(rightAs, rightField));
    }

    default Children ge(String leftField, Enum<?> rightField) {
        return ge(true, leftField, rightField);
    }

    /**
     * In this mixed form the plain left string is forwarded as is, and only the enum on the right
     * is resolved.
     */
    default Children ge(boolean condition, String leftField, Enum<?> rightField) {
        return ge(condition, leftField, resolveFieldName(rightField));
    }

    default Children ge(String leftField, String rightAs, Enum<?> rightField) {
        return ge(true, leftField, rightAs, rightField);
    }

    default Children ge(boolean condition, String leftField, String rightAs, Enum<?> rightField) {
        return ge(condition, leftField, resolveFieldName(rightAs, rightField));
    }

    default Children ge(Enum<?> leftField, String rightField) {
        return ge(true, leftField, rightField);
    }

    /**
     * This mirrors the mixed form above: the enum on the left is resolved and the right string
     * passes through untouched.
     */
    default Children ge(boolean condition, Enum<?> leftField, String rightField) {
        return ge(condition, resolveFieldName(leftField), rightField);
    }

    default Children ge(String leftAs, Enum<?> leftField, String rightField) {
        return ge(true, leftAs, leftField, rightField);
    }

    default Children ge(boolean condition, String leftAs, Enum<?> leftField, String rightField) {
        return ge(condition, resolveFieldName(leftAs, leftField), rightField);
    }

    default Children ge(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ge(true, leftField, sqlBuilderConsumer);
    }

    /**
     * All subquery variants end here. The consumer is handed on and is not invoked by any default
     * method, so whether and when it runs is up to the implementor.
     */
    Children ge(boolean condition, String leftField,
                Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children ge(Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ge(true, leftField, sqlBuilderConsumer);
    }

    default Children ge(boolean condition, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ge(condition, resolveFieldName(leftField), sqlBuilderConsumer);
    }

    default Children ge(String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ge(true, leftAs, leftField, sqlBuilderConsumer);
    }

    default Children ge(boolean condition, String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return ge(condition, resolveFieldName(leftAs, leftField), sqlBuilderConsumer);
    }

    default Children geValue(String leftField, Object rightValue) {
        return geValue(true, leftField, rightValue);
    }

    /**
     * All value variants end here. Only the left column is resolved, and the Object value is
     * forwarded exactly as supplied, null included.
     */
    Children geValue(boolean condition, String leftField, Object rightValue);

    default Children geValue(Enum<?> leftField, Object rightValue) {
        return geValue(true, leftField, rightValue);
    }

    default Children geValue(boolean condition, Enum<?> leftField, Object rightValue) {
        return geValue(condition, resolveFieldName(leftField), rightValue);
    }

    default Children geValue(String leftAs, Enum<?> leftField, Object rightValue) {
        return geValue(true, leftAs, leftField, rightValue);
    }

    /**
     * For example, geValue(true, "o", F, 10) forwards resolveFieldName("o", F) and 10 to the
     * abstract geValue.
     */
    default Children geValue(boolean condition, String leftAs, Enum<?> leftField,
                             Object rightValue) {
        return geValue(condition, resolveFieldName(leftAs, leftField), rightValue);
    }
}
