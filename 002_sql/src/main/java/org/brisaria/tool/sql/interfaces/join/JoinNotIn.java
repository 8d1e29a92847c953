/*
 * Declares the NOT IN conditions a join builder offers, returning the builder as Children so calls
 * can chain. Four notIn forms are abstract and take resolved string names: a field against other
 * fields as an array or a collection, a field against fields plus values, and a field against a
 * StandardSelectSql built by a consumer. notInValue has two abstract forms, for plain values as an
 * array or a collection. Every Enum overload first turns enums into names with resolveFieldName
 * and then calls the matching String form, and every boolean overload calls the unconditional form
 * only when its flag is true.
 */
package org.brisaria.tool.sql.interfaces.join;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinNotIn<Children> extends ResolveFieldName {

    Children notIn(String leftField, String... rightFields);

    /**
     * Array order and duplicates survive, because each enum is resolved in place and the results
     * are copied into a new String array. A null array throws NullPointerException from
     * Arrays.stream.
     */
    default Children notIn(Enum<?> leftField, Enum<?>... rightFields) {
        return notIn(resolveFieldName(leftField),
                Arrays.stream(rightFields).map(this::resolveFieldName).toArray(String[]::new));
    }

    Children notIn(String leftField, Collection<String> rightFields);

    /**
     * Resolved names are collected into a Set, so duplicates collapse and the order passed on is
     * not guaranteed. For example, [A, B, A] reaches the String form as two names. A null
     * collection throws NullPointerException.
     */
    default Children notIn(Enum<?> leftField, Collection<Enum<?>> rightFields) {
        return notIn(resolveFieldName(leftField),
                rightFields.stream().map(this::resolveFieldName).collect(Collectors.toSet()));
    }

    Children notIn(String leftField, Collection<String> rightFields, Collection<?> rightValues);

    /**
     * Field names are collected into a Set in the same way as the two-argument enum form.
     * rightValues is passed through untouched, so its order and duplicates are kept.
     */
    default Children notIn(Enum<?> leftField, Collection<Enum<?>> rightFields, Collection<?> rightValues) {
        return notIn(resolveFieldName(leftField),
                rightFields.stream().map(this::resolveFieldName).collect(Collectors.toSet()), rightValues);
    }

    Children notIn(String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer);

    default Children notIn(Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return notIn(resolveFieldName(leftField), sqlBuilderConsumer);
    }

    /**
     * The two-argument resolveFieldName combines the alias and the enum into one name before
     * delegating to the String consumer form.
     */
    default Children notIn(String leftTableAlias, Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        return notIn(resolveFieldName(leftTableAlias, leftField), sqlBuilderConsumer);
    }

    /**
     * When condition is false nothing is added: this is passed to CastUtils.cast and that result
     * is returned, so a chain can skip a NOT IN without breaking. Every later boolean overload in
     * this interface follows the same pattern.
     */
    default Children notIn(boolean condition, String leftField, String... rightFields) {
        if (condition) {
            return notIn(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, Enum<?> leftField, Enum<?>... rightFields) {
        if (condition) {
            return notIn(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, String leftField, Collection<String> rightFields) {
        if (condition) {
            return notIn(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, Enum<?> leftField, Collection<Enum<?>> rightFields) {
        if (condition) {
            return notIn(leftField, rightFields);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, String leftField, Collection<String> rightFields,
                        Collection<?> rightValues) {
        if (condition) {
            return notIn(leftField, rightFields, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, Enum<?> leftField, Collection<Enum<?>> rightFields,
                        Collection<?> rightValues) {
        if (condition) {
            return notIn(leftField, rightFields, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, String leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return notIn(leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, Enum<?> leftField, Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return notIn(leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    default Children notIn(boolean condition, String leftTableAlias, Enum<?> leftField,
                        Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            return notIn(leftTableAlias, leftField, sqlBuilderConsumer);
        }
        return CastUtils.cast(this);
    }

    /**
     * Compares the field against literal values rather than against other fields. The Enum and
     * alias overloads below only resolve the left name and forward the values unchanged.
     */
    Children notInValue(String leftField, Object... rightValues);

    default Children notInValue(Enum<?> leftField, Object... rightValues) {
        return notInValue(resolveFieldName(leftField), rightValues);
    }

    default Children notInValue(String leftTableAlias, Enum<?> leftField, Object... rightValues) {
        return notInValue(resolveFieldName(leftTableAlias, leftField), rightValues);
    }

    Children notInValue(String leftField, Collection<?> rightValues);

    default Children notInValue(Enum<?> leftField, Collection<?> rightValues) {
        return notInValue(resolveFieldName(leftField), rightValues);
    }

    default Children notInValue(String leftTableAlias, Enum<?> leftField, Collection<?> rightValues) {
        return notInValue(resolveFieldName(leftTableAlias, leftField), rightValues);
    }

    /**
     * With condition true and no values given, the abstract notInValue still receives a
     * zero-length array, and the implementation decides what that produces.
     */
    default Children notInValue(boolean condition, String leftField, Object... rightValues) {
        if (condition) {
            return notInValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notInValue(boolean condition, Enum<?> leftField, Object... rightValues) {
        if (condition) {
            return notInValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notInValue(boolean condition, String leftTableAlias, Enum<?> leftField, Object... rightValues) {
        if (condition) {
            return notInValue(leftTableAlias, leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notInValue(boolean condition, String leftField, Collection<?> rightValues) {
        if (condition) {
            return notInValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notInValue(boolean condition, Enum<?> leftField, Collection<?> rightValues) {
        if (condition) {
            return notInValue(leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

    default Children notInValue(boolean condition, String leftTableAlias, Enum<?> leftField, Collection<?> rightValues) {
        if (condition) {
            return notInValue(leftTableAlias, leftField, rightValues);
        }
        return CastUtils.cast(this);
    }

}
