package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 le 语句
 *
 */
public interface Le<Children> {
    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(String field, Object value);

    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(Enum<?> field, Object value);

    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(String table, Enum<?> field, Object value);

    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(boolean condition, String field, Object value);

    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 `field` 小于等于 `value` 的语句 | `field` <= {xxx}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children le(boolean condition, String table, Enum<?> field, Object value);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(boolean condition, String field, String sql);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(boolean condition, String table, Enum<?> field, String sql);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(String field, String sql);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(Enum<?> field, String sql);

    /**
     * 生成 `field` 小于等于 `SQL` 语句 | `field` <= SQL
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children leSql(String table, Enum<?> field, String sql);
}
