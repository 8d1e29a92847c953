/*
 * Declares notLikeLeft conditions for a join builder, where the field can be a name, an enum, or a
 * table alias plus an enum, and all three of those forms are abstract. Each boolean overload
 * forwards to the matching form only when the flag is true, and otherwise returns this through
 * CastUtils.cast without adding a condition.
 */
package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinNotLikeLeft<Children> extends ResolveFieldName {

    Children notLikeLeft(String field, String value);

    Children notLikeLeft(Enum<?> field, String value);

    Children notLikeLeft(String tableAlias, Enum<?> field, String value);

    default Children notLikeLeft(boolean condition, String field, String value) {
        if (condition) {
            return notLikeLeft(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLikeLeft(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return notLikeLeft(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLikeLeft(boolean condition, String tableAlias, Enum<?> field, String value) {
        if (condition) {
            return notLikeLeft(tableAlias, field, value);
        }
        return CastUtils.cast(this);
    }

}
