package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 is_null 语句
 *
 */
public interface IsNull<Children> {
    /**
     * 生成 `field` IS NULL 语句
     * @param field 字段名
     * @return Children
     */
    Children isNull(String field);

    /**
     * 生成 `field` IS NULL 语句
     * @param field 字段名
     * @return Children
     */
    Children isNull(Enum<?> field);

    /**
     * 生成 `field` IS NULL 语句
     * @param table 表名
     * @param field 字段名
     * @return Children
     */
    Children isNull(String table, Enum<?> field);

    /**
     * 生成 `field` IS NULL 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @return Children
     */
    Children isNull(boolean condition, String field);

    /**
     * 生成 `field` IS NULL 语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @return Children
     */
    Children isNull(boolean condition, Enum<?> field);

    /**
     * 生成 `field` IS NULL 语句
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @return Children
     */
    Children isNull(boolean condition, String table, Enum<?> field);
}
