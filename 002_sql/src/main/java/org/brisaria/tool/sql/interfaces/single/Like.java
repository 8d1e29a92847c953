package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 like 语句
 *
 */
public interface Like<Children> {
    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(String field, Object value);
    
    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(String table, Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(boolean condition, String field, Object value);
    
    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 `field` LIKE '%value%' 的语句 | `field` LIKE '%{xxx}%'
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children like(boolean condition, String table, Enum<?> field, Object value);
}
