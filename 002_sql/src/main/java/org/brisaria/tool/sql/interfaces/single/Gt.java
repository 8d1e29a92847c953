package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 gt 语句
 *
 */
public interface Gt<Children> {
    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(String field, Object value);

    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(Enum<?> field, Object value);

    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(String table, Enum<?> field, Object value);

    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param condition 表达式计算结果
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(boolean condition, String field, Object value);

    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param condition 表达式计算结果
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 字段 大于 值 的语句 | `field` > {xxx}
     * @param condition 表达式计算结果
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children gt(boolean condition, String table, Enum<?> field, Object value);


    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(boolean condition, String field, String sql);

    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param condition 表达式返回值
     * @param tab 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(boolean condition, String tab, Enum<?> field, String sql);

    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(String field, String sql);

    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(Enum<?> field, String sql);

    /**
     * 生成 字段 大于 SQL 片段语句 | `field` > {SQL}
     * @param tab 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children gtSql(String tab, Enum<?> field, String sql);
}
