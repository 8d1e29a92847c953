package org.brisaria.tool.core.text;

/**
 * 命名规则转换工具
 */
public final class NamingCase {

    /**
     * 下划线
     */
    private static final char UNDERLINE = '_';

    private NamingCase() {
    }

    /**
     * 将驼峰式命名转换为小写下划线命名
     * <p>例如：{@code "createTime"} 转换为 {@code "create_time"}，{@code "t.userId"} 转换为 {@code "t.user_id"}</p>
     *
     * @param name 驼峰式命名
     * @return 小写下划线命名
     */
    public static String toUnderlineCase(String name) {
        // Null passes through as null rather than throwing.
        if (name == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isUpperCase(c)) {
                builder.append(c);
                continue;
            }
            // Zero means no neighbour at either end; it is neither a letter nor a digit, so it
            // never adds an underline.
            char previous = i > 0 ? name.charAt(i - 1) : 0;
            char next = i + 1 < name.length() ? name.charAt(i + 1) : 0;
            // A word starts at an upper-case letter after a lower-case letter or digit, and at the
            // last upper-case letter of a run that a lower-case letter follows ("HTMLParser").
            if (Character.isLowerCase(previous) || Character.isDigit(previous)
                    || (Character.isUpperCase(previous) && Character.isLowerCase(next))) {
                builder.append(UNDERLINE);
            }
            // Every capital is lowered, so all-caps input such as "COUNT(*) AS TOTAL" becomes
            // "count(*) as total" with no underlines.
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }
}
