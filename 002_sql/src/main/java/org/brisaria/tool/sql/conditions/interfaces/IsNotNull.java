/*
 * Declares IS NOT NULL conditions on a column given as a string or as an enum constant, optionally
 * with a table alias. Every overload ends in the abstract boolean-and-string method: enum forms
 * first turn the constant into a column name through resolveFieldName, and flag-less forms pass
 * true.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * <p>属性不等于NULL条件</p>
 */
public interface IsNotNull<Children> extends ResolveFieldName {

    default Children isNotNull(String field) {
        return isNotNull(true, field);
    }


    default Children isNotNull(Enum<?> field) {
        return isNotNull(true, field);
    }


    default Children isNotNull(String tableAlias, Enum<?> field) {
        return isNotNull(true, tableAlias, field);
    }

    /**
     * 非NULL检查.
     */
    Children isNotNull(boolean condition, String field);


    /**
     * Resolves the enum before the flag is checked, so resolution runs even when condition is
     * false.
     */
    default Children isNotNull(boolean condition, Enum<?> field) {
        return isNotNull(condition, resolveFieldName(field));
    }


    default Children isNotNull(boolean condition, String tableAlias, Enum<?> field) {
        return isNotNull(condition, resolveFieldName(tableAlias, field));
    }
}
