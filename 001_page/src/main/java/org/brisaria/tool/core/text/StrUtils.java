package org.brisaria.tool.core.text;

/**
 * 字符串工具类
 */
public final class StrUtils {

    private StrUtils() {
    }

    /**
     * 判断字符串是否为空白：null、空串或只含空白字符
     *
     * @param str 字符串
     * @return 是否为空白
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Blank follows Character.isWhitespace, so tabs and line breaks count, and an empty string
        // returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否不为空白
     *
     * @param str 字符串
     * @return 是否不为空白
     */
    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }
}
