package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 not_between 语句
 *
 */
public interface NotBetween<Children> {
    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(String field, Object value1, Object value2);
    
    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param table 表名
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(String table, Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(boolean condition, String field, Object value1, Object value2);
    
    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(boolean condition, Enum<?> field, Object value1, Object value2);

    /**
     * 生成 `field` not_between `value1` and `value2` 语句 | `field` NOT BETWEEN {xxx1} AND {xxx2}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value1 值1
     * @param value2 值2
     * @return Children
     */
    Children notBetween(boolean condition, String table, Enum<?> field, Object value1, Object value2);
}
