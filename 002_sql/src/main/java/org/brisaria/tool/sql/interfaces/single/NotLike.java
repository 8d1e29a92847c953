package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 not_like 语句
 *
 */
public interface NotLike<Children> {
    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(String field, Object value);

    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(Enum<?> field, Object value);

    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(String table, Enum<?> field, Object value);

    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(boolean condition, String field, Object value);

    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 `field` NOT LIKE '%value%' 的语句 | `field` NOT LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children notLike(boolean condition, String table, Enum<?> field, Object value);
}
