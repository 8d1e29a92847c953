/*
 * Declares IS NULL conditions on a column given as a string or as an enum constant, optionally
 * with a table alias. Each overload ends in the abstract boolean-and-string method: enum forms
 * resolve the column name through resolveFieldName first, and flag-less forms pass true.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * <p>属性等于NULL条件</p>
 */
public interface IsNull<Children> extends ResolveFieldName {

    default Children isNull(String field) {
        return isNull(true, field);
    }


    default Children isNull(Enum<?> field) {
        return isNull(true, field);
    }


    default Children isNull(String tableAlias, Enum<?> field) {
        return isNull(true, tableAlias, field);
    }

    /**
     * 属性为空的条件
     */
    Children isNull(boolean condition, String field);


    default Children isNull(boolean condition, Enum<?> field) {
        return isNull(condition, resolveFieldName(field));
    }


    /**
     * The alias and enum are combined by resolveFieldName into one column name.
     */
    default Children isNull(boolean condition, String tableAlias, Enum<?> field) {
        return isNull(condition, resolveFieldName(tableAlias, field));
    }

}
