/*
 * Each bound's parameter type gives its meaning: a String names a column and an Object is a value.
 * Together these give four variants.
 */
package org.brisaria.tool.sql.interfaces.join;

/**
 * BETWEEN between bounds that are each a column or a value. Only the four abstract methods need
 * implementing; the others pass condition true.
 */
public interface JoinBetween<Children> {

    /**
     * Both bounds are columns.
     */
    default Children between(String leftField, String beginField, String endField) {
        return between(true, leftField, beginField, endField);
    }

    Children between(boolean condition, String leftField, String beginField, String endField);

    /**
     * Value lower bound, column upper bound. Distinct method names mean a String passed as a value
     * still reaches a value slot, where an overload taking String would have been chosen instead.
     */
    default Children betweenBeginValue(String leftField, Object beginValue, String endField) {
        return betweenBeginValue(true, leftField, beginValue, endField);
    }

    Children betweenBeginValue(boolean condition, String leftField, Object beginValue, String endField);

    /**
     * Column lower bound, value upper bound.
     */
    default Children betweenEndValue(String leftField, String beginField, Object endValue) {
        return betweenEndValue(true, leftField, beginField, endValue);
    }

    Children betweenEndValue(boolean condition, String leftField, String beginField, Object endValue);

    /**
     * Both bounds are values.
     */
    default Children betweenValue(String leftField, Object beginValue, Object endValue) {
        return betweenValue(true, leftField, beginValue, endValue);
    }

    Children betweenValue(boolean condition, String leftField, Object beginValue, Object endValue);
}
