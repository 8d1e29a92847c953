package org.brisaria.tool.sql.interfaces.join;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * LIKE condition. All three base forms are abstract, so implementations resolve enum and alias
 * names themselves.
 */
public interface JoinLike<Children> extends ResolveFieldName {

    Children like(String field, String value);

    Children like(Enum<?> field, String value);

    Children like(String as, Enum<?> field, String value);

    default Children like(boolean condition, String field, String value) {
        if (condition) {
            return like(field, value);
        }
        // Condition false skips the clause and returns this builder cast to Children.
        return CastUtils.cast(this);
    }

    default Children like(boolean condition, Enum<?> field, String value) {
        if (condition) {
            return like(field, value);
        }
        return CastUtils.cast(this);
    }

    default Children like(boolean condition, String as, Enum<?> field, String value) {
        if (condition) {
            return like(as, field, value);
        }
        return CastUtils.cast(this);
    }
}
