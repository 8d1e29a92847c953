/*
 * Declares NOT LIKE conditions for a join builder, where the field can be a name, an enum, or a
 * table alias plus an enum, and all three of those forms are abstract. Each boolean overload calls
 * its form only when the flag is true, and otherwise returns this through CastUtils.cast without
 * adding a condition.
 */
package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinNotLike<Children> extends ResolveFieldName {

    Children notLike(String field, String value);

    Children notLike(Enum<?> field, String value);

    Children notLike(String tableAlias, Enum<?> field, String value);

    default Children notLike(boolean condition, String field, String value) {
        if (condition) {
            return notLike(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLike(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return notLike(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLike(boolean condition, String tableAlias, Enum<?> field, String value) {
        if (condition) {
            return notLike(tableAlias, field, value);
        }
        return CastUtils.cast(this);
    }

}
