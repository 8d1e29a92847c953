/*
 * Declares notLikeRight conditions for a join builder, where the field can be a name, an enum, or
 * a table alias plus an enum, and all three of those forms are abstract. Each boolean overload
 * forwards to the matching form only when the flag is true, and otherwise returns this through
 * CastUtils.cast without adding a condition.
 */
package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface JoinNotLikeRight<Children> extends ResolveFieldName {

    Children notLikeRight(String field, String value);

    Children notLikeRight(Enum<?> field, String value);

    Children notLikeRight(String tableAlias, Enum<?> field, String value);

    default Children notLikeRight(boolean condition, String field, String value) {
        if (condition) {
            return notLikeRight(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLikeRight(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return notLikeRight(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children notLikeRight(boolean condition, String tableAlias, Enum<?> field, String value) {
        if (condition) {
            return notLikeRight(tableAlias, field, value);
        }
        return CastUtils.cast(this);
    }

}
