/*
 * Declares NOT LIKE conditions; every overload takes the condition flag, and the enum overloads
 * resolve the column name, optionally with a table alias, before calling the string form.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * <p> NOT LIKE 条件</p>
 */
public interface NotLike<Children> extends ResolveFieldName {


    /**
     * The only abstract member; both enum overloads arrive here.
     */
    Children notLike(boolean condition, String field, Object value);


    default Children notLike(boolean condition, Enum<?> field, Object value) {
        return notLike(condition, resolveFieldName(field), value);
    }


    default Children notLike(boolean condition, String tableAlias, Enum<?> field, Object value) {
        return notLike(condition, resolveFieldName(tableAlias, field), value);
    }
}
