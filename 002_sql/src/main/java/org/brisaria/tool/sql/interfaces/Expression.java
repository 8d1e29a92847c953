/*
 * Lets a builder append a raw SQL snippet with its arguments, with a guarded variant.
 */
package org.brisaria.tool.sql.interfaces;

import org.brisaria.tool.sql.resolve.ResolveFieldName;
import org.brisaria.tool.sql.utils.CastUtils;

public interface Expression<Children> extends ResolveFieldName {

    Children expression(String sql, Object... params);

    /**
     * When condition is false, the abstract expression(sql, params) is never called and this
     * instance is returned through CastUtils.cast.
     */
    default Children expression(boolean condition, String expression, Object... args) {
        return condition ? expression(expression, args) : CastUtils.cast(this);
    }

}
