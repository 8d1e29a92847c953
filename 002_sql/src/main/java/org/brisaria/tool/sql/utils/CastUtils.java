/*
 * Unchecked generic cast; a wrong type fails only where the result is used.
 */
package org.brisaria.tool.sql.utils;

@SuppressWarnings("all")
public final class CastUtils {

    public static <T> T cast(Object object) {
        return (T) object;
    }
}
