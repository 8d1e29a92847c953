package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 between 语句
 *
 */
public interface Between<Children> {
    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(String field, Object value1, Object value2);

    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param table 表名
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(String table, Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(boolean condition, String field, Object value1, Object value2);
    
    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(boolean condition, Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` BETWEEN `value1` AND `value2` 语句
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children between(boolean condition, String table, Enum<?> field, Object value1, Object value2);
}
