package org.brisaria.tool.core.text;

/**
 * 字符串格式化工具
 */
public final class StrFormatter {

    /**
     * 占位符
     */
    private static final String PLACEHOLDER = "{}";

    private StrFormatter() {
    }

    /**
     * 按顺序将参数填入模板中的 {@code {}} 占位符
     * <p>例如：{@code format("{} = {}", "a", 1)} 得到 {@code "a = 1"}</p>
     *
     * @param template 模板
     * @param args     参数
     * @return 格式化后的字符串
     */
    public static String format(String template, Object... args) {
        // With no arguments the template comes back untouched, including any "{}" in it.
        if (template == null || args == null || args.length == 0) {
            return template;
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        for (Object arg : args) {
            int index = template.indexOf(PLACEHOLDER, start);
            // Placeholders left over stay as written; extra arguments are ignored.
            if (index < 0) {
                break;
            }
            // Arguments are appended as they are and never scanned again, so an argument holding
            // "{}" stays literal; a null argument appends "null".
            builder.append(template, start, index).append(arg);
            start = index + PLACEHOLDER.length();
        }
        return builder.append(template, start, template.length()).toString();
    }
}
