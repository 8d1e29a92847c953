/*
 * Declares the likeRight condition; every overload takes the condition flag, and the enum
 * overloads resolve the column name, optionally with a table alias, before calling the string
 * form.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * <p>以...开头条件或左匹配</p>
 */
public interface LikeRight<Children> extends ResolveFieldName {


    /**
     * The only abstract member; both enum overloads arrive here.
     */
    Children likeRight(boolean condition, String field, Object value);


    default Children likeRight(boolean condition, Enum<?> field, Object value) {
        return likeRight(condition, resolveFieldName(field), value);
    }


    default Children likeRight(boolean condition, String tableAlias, Enum<?> field, Object value) {
        return likeRight(condition, resolveFieldName(tableAlias, field), value);
    }
}
