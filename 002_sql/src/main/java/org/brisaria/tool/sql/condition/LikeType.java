package org.brisaria.tool.sql.condition;

/**
 * 模糊匹配类型，表示 LIKE 语句的模板格式。
 *
 */
public enum LikeType {

    /**
     * 任意位置模糊匹配。
     */
    LIKE("%{}%"),

    /**
     * 左侧模糊、右侧固定匹配。
     */
    LIKE_LEFT("%{}"),

    /**
     * 左侧固定、右侧模糊匹配。
     */
    LIKE_RIGHT("{}%");

    /**
     * 模板字符串。
     */
    private final String template;

    /**
     * 创建 {@link LikeType} 实例。
     *
     * @param template 模板字符串。
     */
    LikeType(String template) {
        // Each template has one {} slot, which the item fills with the match value.
        this.template = template;
    }

    /**
     * 返回模板字符串。
     *
     * @return 模板字符串。
     */
    public String getTemplate() {
        // LIKE_LEFT, "%{}", fixes the end of the text, so "ab" matches values ending in ab.
        return template;
    }
}
