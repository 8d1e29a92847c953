package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 条件构造器之 lt 语句
 *
 */
public interface Lt<Children> {
    /**
     * 生成 字段 小于 值 的语句 | `field` < {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(String field, Object value);

    /**
     * 生成 字段 小于 值 的语句 | `field` < {xxx}
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(Enum<?> field, Object value);

    /**
     * 生成 字段 小于 值 的语句 | `field` < {xxx}
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(String table, Enum<?> field, Object value);

    /**
     * 生成 field < value 的语句 | `field` < {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(boolean condition, String field, Object value);

    /**
     * 生成 field < value 的语句 | `field` < {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(boolean condition, Enum<?> field, Object value);

    /**
     * 生成 field < value 的语句 | `field` < {xxx}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children lt(boolean condition, String table, Enum<?> field, Object value);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(boolean condition, String field, String sql);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(boolean condition, String table, Enum<?> field, String sql);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(String field, String sql);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(Enum<?> field, String sql);

    /**
     * 生成 字段 小于 SQL片段 的语句 | `field` < SQL
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children ltSql(String table, Enum<?> field, String sql);
}
