/*
 * Declares the likeLeft condition; unlike the null checks, every overload here takes the condition
 * flag, and the enum overloads resolve the column name, optionally with a table alias, before
 * calling the string form.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * <p>以...结尾条件或右匹配条件</p>
 */
public interface LikeLeft<Children> extends ResolveFieldName {


    /**
     * The only abstract member; both enum overloads arrive here.
     */
    Children likeLeft(boolean condition, String field, Object value);


    default Children likeLeft(boolean condition, Enum<?> field, Object value) {
        return likeLeft(condition, resolveFieldName(field), value);
    }


    default Children likeLeft(boolean condition, String tableAlias, Enum<?> field, Object value) {
        return likeLeft(condition, resolveFieldName(tableAlias, field), value);
    }
}
