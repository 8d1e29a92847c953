package org.brisaria.tool.sql.interfaces.join;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinIn<Children> extends ResolveFieldName {


    /**
     * This passes true straight to the abstract varargs form, since no unconditional String
     * varargs method exists to call instead.
     */
    default Children in(String leftField, String... rightField) {
        return in(true, leftField, rightField);
    }

    /**
     * This is the only abstract conditional form here, so its implementor must check the flag
     * itself.
     */
    Children in(boolean condition, String leftField, String... rightField);

    /**
     * Resolves the left enum and each right enum in array order, then calls the String varargs
     * overload above, which passes true.
     */
    default Children in(Enum<?> leftField, Enum<?>... rightField) {
        return in(resolveFieldName(leftField), Arrays.stream(rightField)
            .map(this::resolveFieldName).toArray(String[]::new));
    }

    Children in(String leftField, Collection<String> rightFields);

    /**
     * The right enums are resolved and gathered with Collectors.toSet. Duplicate names, including
     * two enums that resolve to the same string, collapse to one, and order is not kept.
     */
    default Children in(Enum<?> leftField, Collection<Enum<?>> rightFields) {
        return in(resolveFieldName(leftField), rightFields.stream()
            .map(this::resolveFieldName)
            .collect(Collectors.toSet()));
    }

    Children in(String leftField, Collection<String> rightFields, Collection<?> rightValues);

    /**
     * The field names go through the same set collection as above, while rightValues is forwarded
     * unchanged and untouched by resolution.
     */
    default Children in(Enum<?> leftField, Collection<Enum<?>> rightFields,
                        Collection<?> rightValues) {
        return in(resolveFieldName(leftField), rightFields.stream()
                .map(this::resolveFieldName)
                .collect(Collectors.toSet()),
            rightValues);
    }

    /**
     * The subquery form has no flag, so conditional callers reach it only after their own check.
     */
    Children in(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children in(Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return in(resolveFieldName(leftField), sqlBuilderConsumer);
    }

    default Children in(String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return in(resolveFieldName(leftAs, leftField), sqlBuilderConsumer);
    }

    /**
     * For example, in(false, F, A, B) returns this instance without resolving anything, while
     * in(true, F, A, B) goes through in(Enum, Enum...).
     */
    default Children in(boolean condition, Enum<?> leftField, Enum<?>... rightFields) {
        if (condition) {
            return in(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, String leftField, Collection<String> rightFields) {
        if (condition) {
            return in(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, Enum<?> leftField, Collection<Enum<?>> rightFields) {
        if (condition) {
            return in(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, String leftField, Collection<String> rightFields,
                        Collection<?> rightValues) {
        if (condition) {
            return in(leftField, rightFields, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, Enum<?> leftField, Collection<Enum<?>> rightFields,
                        Collection<?> rightValues) {
        if (condition) {
            return in(leftField, rightFields, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, String leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return in(leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return in(leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    default Children in(boolean condition, String leftAs, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return in(leftAs, leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    /**
     * Every inValue default ends in one of two abstract targets, this varargs form or the
     * Collection form, after resolving the left field.
     */
    Children inValue(String leftField, Object... rightValues);

    default Children inValue(Enum<?> leftField, Object... rightValues) {
        return inValue(resolveFieldName(leftField), rightValues);
    }

    default Children inValue(String leftAs, Enum<?> leftField, Object... rightValues) {
        return inValue(resolveFieldName(leftAs, leftField), rightValues);
    }

    Children inValue(String leftField, Collection<?> rightValues);

    default Children inValue(Enum<?> leftField, Collection<?> rightValues) {
        return inValue(resolveFieldName(leftField), rightValues);
    }

    default Children inValue(String leftAs, Enum<?> leftField, Collection<?> rightValues) {
        return inValue(resolveFieldName(leftAs, leftField), rightValues);
    }

    /**
     * When the condition is false, rightValues is never read on this path.
     */
    default Children inValue(boolean condition, String leftField, Object... rightValues) {
        if (condition) {
            return inValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children inValue(boolean condition, Enum<?> leftField, Object... rightValues) {
        if (condition) {
            return inValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children inValue(boolean condition, String leftAs, Enum<?> leftField,
                             Object... rightValues) {
        if (condition) {
            return inValue(leftAs, leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children inValue(boolean condition, String leftField, Collection<?> rightValues) {
        if (condition) {
            return inValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children inValue(boolean condition, Enum<?> leftField, Collection<?> rightValues) {
        if (condition) {
            return inValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children inValue(boolean condition, String leftAs, Enum<?> leftField,
                             Collection<?> rightValues) {
        if (condition) {
            return inValue(leftAs, leftField, rightValues);
        }
        return CastUtils.cast(this);
    }
}
