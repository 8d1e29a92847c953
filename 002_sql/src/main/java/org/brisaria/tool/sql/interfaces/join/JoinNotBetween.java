/*
 * Negated counterpart of JoinBetween. Parameter types mark each bound: a String names a column and
 * an Object is a value, and this gives the four variants.
 */
package org.brisaria.tool.sql.interfaces.join;

/**
 * NOT BETWEEN between bounds that are each a column or a value. Only the four abstract methods need
 * implementing; the others pass condition true.
 */
public interface JoinNotBetween<Children> {

    /**
     * Both bounds are columns.
     */
    default Children notBetween(String leftField, String beginField, String endField) {
        return notBetween(true, leftField, beginField, endField);
    }

    Children notBetween(boolean condition, String leftField, String beginField, String endField);

    /**
     * Value lower bound, column upper bound. Separate names rather than overloads keep a String
     * value from being routed to the all-column variant.
     */
    default Children notBetweenBeginValue(String leftField, Object beginValue, String endField) {
        return notBetweenBeginValue(true, leftField, beginValue, endField);
    }

    Children notBetweenBeginValue(boolean condition, String leftField, Object beginValue, String endField);

    /**
     * Column lower bound, value upper bound.
     */
    default Children notBetweenEndValue(String leftField, String beginField, Object endValue) {
        return notBetweenEndValue(true, leftField, beginField, endValue);
    }

    Children notBetweenEndValue(boolean condition, String leftField, String beginField, Object endValue);

    /**
     * Both bounds are values.
     */
    default Children notBetweenValue(String leftField, Object beginValue, Object endValue) {
        return notBetweenValue(true, leftField, beginValue, endValue);
    }

    Children notBetweenValue(boolean condition, String leftField, Object beginValue, Object endValue);
}
