/*
 * Holds one TableFieldInfo predicate per thread, so code later on the same thread can read what
 * earlier code set.
 */
package org.brisaria.tool.sql.mybatisplus.utils;

import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;

import java.util.function.Predicate;

public final class PredicateHolder {

    private static final ThreadLocal<Predicate<TableFieldInfo>> predicateThreadLocal = new ThreadLocal<>();


    /**
     * Returns null if this thread has set nothing or has called remove.
     */
    public static Predicate<TableFieldInfo> get() {
        return predicateThreadLocal.get();
    }

    public static void set(Predicate<TableFieldInfo> predicate) {
        predicateThreadLocal.set(predicate);
    }

    public static void remove() {
        predicateThreadLocal.remove();
    }
}
