package org.brisaria.tool.sql.interfaces.single;

import java.util.Collection;

/**
 * SQL 条件构造器之 not_in 语句
 *
 */
public interface NotIn<Children> {
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(String field, Collection<?> coll);
    
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(Enum<?> field, Collection<?> coll);

    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param table 表名
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(String table, Enum<?> field, Collection<?> coll);


    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(String field, Object... values);
    
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(Enum<?> field, Object... values);

    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param table 表名
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(String table, Enum<?> field, Object... values);
    
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(boolean condition, String field, Collection<?> coll);
    
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(boolean condition, Enum<?> field, Collection<?> coll);

    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children notIn(boolean condition, String table, Enum<?> field, Collection<?> coll);

    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(boolean condition, String field, Object... values);
    
    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(boolean condition, Enum<?> field, Object... values);

    /**
     * 生成 field not_in (v0, v1, ...) 的语句 | `field` NOT IN (v0, v1, ...)
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children notIn(boolean condition, String table, Enum<?> field, Object... values);

    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(String field, String sql);
    
    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(Enum<?> field, String sql);

    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(String table, Enum<?> field, String sql);

    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(boolean condition, String field, String sql);
    
    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 field not_in (SQL) 的语句 | `field` NOT IN (SQL)
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql SQL语句片段
     * @return Children
     */
    Children notInSql(boolean condition, String table, Enum<?> field, String sql);
}
