package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * Right-side LIKE variant. All three base forms are abstract; implementations resolve enum and
 * alias names.
 */
public interface JoinLikeRight<Children> extends ResolveFieldName {

    Children likeRight(String field, String value);

    Children likeRight(Enum<?> field, String value);

    Children likeRight(String as, Enum<?> field, String value);

    default Children likeRight(boolean condition, String field, String value) {
        if (condition) {
            return likeRight(field, value);
        }
        // Condition false skips the clause and returns this builder cast to Children.
        return CastUtils.cast(this);
    }

    default Children likeRight(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return likeRight(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children likeRight(boolean condition, String as, Enum<?> field, String value) {
        if (condition) {
            return likeRight(as, field, value);
        }
        return CastUtils.cast(this);
    }
}
