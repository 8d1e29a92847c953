package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 like_left 语句
 *
 */
public interface LikeLeft<Children> {
    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(String field, Object value);

    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(String table, Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(boolean condition, String field, Object value);

    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value' 的语句 | `field` LIKE '%{xxx}'
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children likeLeft(boolean condition, String table, Enum<?> field, Object value);
}
