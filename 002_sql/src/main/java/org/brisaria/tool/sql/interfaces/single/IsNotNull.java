package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 is_not_null 语句
 *
 */
public interface IsNotNull<Children> {
    /**
     * 生成 `field` IS NOT NULL 语句
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(String field);

    /**
     * 生成 `field` IS NOT NULL 语句
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(Enum<?> field);

    /**
     * 生成 `field` IS NOT NULL 语句
     * @param table 表名
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(String table, Enum<?> field);

    /**
     * 生成 `field` IS NOT NULL 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(boolean condition, String field);
    
    /**
     * 生成 `field` IS NOT NULL 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(boolean condition, Enum<?> field);

    /**
     * 生成 `field` IS NOT NULL 语句
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @return Children
     */
    Children isNotNull(boolean condition, String table, Enum<?> field);
}
