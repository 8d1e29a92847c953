package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 ge 语句
 *
 */
public interface Ge<Children> {
    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(String field, Object value);

    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(Enum<?> field, Object value);

    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(String table, Enum<?> field, Object value);

    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(boolean condition, String field, Object value);

    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 字段 大于等于 值 的语句 | `field` >= {xxx}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ge(boolean condition, String table, Enum<?> field, Object value);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(boolean condition, String field, String sql);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(boolean condition, String table, Enum<?> field, String sql);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(String field, String sql);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(Enum<?> field, String sql);

    /**
     * 生成 字段 大于等于 SQL 片段语句 | `field` >= {SQL}
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children geSql(String table, Enum<?> field, String sql);
}
