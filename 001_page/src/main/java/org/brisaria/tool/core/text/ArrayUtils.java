package org.brisaria.tool.core.text;

/**
 * 数组工具类
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * 判断数组是否为空：null 或长度为 0
     *
     * @param array 数组
     * @param <T>   元素类型
     * @return 是否为空
     */
    public static <T> boolean isEmpty(T[] array) {
        // A null array counts as empty, so callers need no separate null check.
        return array == null || array.length == 0;
    }

    /**
     * 判断数组是否不为空
     *
     * @param array 数组
     * @param <T>   元素类型
     * @return 是否不为空
     */
    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }
}
