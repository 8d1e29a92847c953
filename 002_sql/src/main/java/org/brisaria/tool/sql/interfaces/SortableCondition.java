/*
 * Extends Condition with ordering and limit steps. Property names can be passed as varargs, a
 * Collection, or enum constants. Every abstract step has a default overload with a leading boolean
 * condition that calls the step only when condition is true; otherwise it skips the call and
 * returns this instance through CastUtils.cast. The orderBy forms take isAsc so the sort direction
 * can be chosen at runtime.
 */
package org.brisaria.tool.sql.interfaces;

import java.util.Collection;

import org.brisaria.tool.sql.utils.CastUtils;

public interface SortableCondition<C extends SortableCondition<C>> extends Condition<C> {
    C orderByAsc(String... propertyNames);
    C orderByAsc(Enum<?>... fields);
    C orderByAsc(Collection<String> propertyNames);
    /**
     * Example: orderByAsc(false, "name") never reaches orderByAsc(String...), while
     * orderByAsc(true, "name") delegates to it with { "name" }.
     */
    default C orderByAsc(boolean condition, String... propertyNames) {
        return condition ? orderByAsc(propertyNames) : CastUtils.cast(this);
    }
    default C orderByAsc(boolean condition, Enum<?>... fields) {
        return condition ? orderByAsc(fields) : CastUtils.cast(this);
    }
    default C orderByAsc(boolean condition, Collection<String> propertyNames) {
        return condition ? orderByAsc(propertyNames) : CastUtils.cast(this);
    }

    /**
     * Named apart from orderByAsc because Collection<Enum<?>> and Collection<String> erase to the
     * same Collection parameter, and a same-named overload would not compile.
     */
    C orderByEnumAsc(Collection<Enum<?>> fields);
    default C orderByEnumAsc(boolean condition, Collection<Enum<?>> fields) {
        return condition ? orderByEnumAsc(fields) : CastUtils.cast(this);
    }

    C orderByDesc(String... propertyNames);
    C orderByDesc(Enum<?>... fields);
    C orderByDesc(Collection<String> propertyNames);
    default C orderByDesc(boolean condition, String... propertyNames) {
        return condition ? orderByDesc(propertyNames) : CastUtils.cast(this);
    }
    default C orderByDesc(boolean condition, Enum<?>... fields) {
        return condition ? orderByDesc(fields) : CastUtils.cast(this);
    }
    default C orderByDesc(boolean condition, Collection<String> propertyNames) {
        return condition ? orderByDesc(propertyNames) : CastUtils.cast(this);
    }

    C orderByEnumDesc(Collection<Enum<?>> fields);
    default C orderByEnumDesc(boolean condition, Collection<Enum<?>> fields) {
        return condition ? orderByEnumDesc(fields) : CastUtils.cast(this);
    }
    /**
     * Overload resolution keeps these apart from the guarded forms: orderBy(true, "a") binds here
     * with isAsc true, while orderBy(true, false, "a") binds to the three-argument default with
     * condition true and isAsc false.
     */
    C orderBy(boolean isAsc, String... propertyNames);
    C orderBy(boolean isAsc, Enum<?>... fields);
    C orderBy(boolean isAsc, Collection<String> propertyNames);
    default C orderBy(boolean condition, boolean isAsc, String... propertyNames) {
        return condition ? orderBy(isAsc, propertyNames) : CastUtils.cast(this);
    }
    default C orderBy(boolean condition, boolean isAsc, Enum<?>... fields) {
        return condition ? orderBy(isAsc, fields) : CastUtils.cast(this);
    }
    default C orderBy(boolean condition, boolean isAsc, Collection<String> propertyNames) {
        return condition ? orderBy(isAsc, propertyNames) : CastUtils.cast(this);
    }

    /**
     * Guarded form of the abstract orderByEnum declared just below; on false that method is not
     * called.
     */
    default C orderByEnum(boolean condition, boolean isAsc, Collection<Enum<?>> fields) {
        return condition ? orderByEnum(isAsc, fields) : CastUtils.cast(this);
    }

    C orderByEnum(boolean isAsc, Collection<Enum<?>> fields);

    C limit(long limit);

    /**
     * limit(false, 10) skips the abstract limit(long) and returns this instance, so this call
     * applies no limit.
     */
    default C limit(boolean condition, long limit) {
        return condition ? limit(limit) : CastUtils.cast(this);
    }

}
