package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * Left-side LIKE variant. All three base forms are abstract, so enum and alias resolution is left
 * to the implementation.
 */
public interface JoinLikeLeft<Children> extends ResolveFieldName {

    Children likeLeft(String field, String value);

    Children likeLeft(Enum<?> field, String value);

    Children likeLeft(String as, Enum<?> field, String value);

    default Children likeLeft(boolean condition, String field, String value) {
        if (condition) {
            return likeLeft(field, value);
        }
        // Condition false skips the clause and returns this builder cast to Children.
        return CastUtils.cast(this);
    }

    default Children likeLeft(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return likeLeft(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children likeLeft(boolean condition, String as, Enum<?> field, String value) {
        if (condition) {
            return likeLeft(as, field, value);
        }
        return CastUtils.cast(this);
    }
}
