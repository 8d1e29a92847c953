package org.brisaria.tool.sql.interfaces.single;

import java.util.Collection;

/**
 * SQL 条件构造器之 in 语句
 *
 */
public interface In<Children> {
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(String field, Collection<?> coll);
    
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(Enum<?> field, Collection<?> coll);


    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param table 表名
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(String table, Enum<?> field, Collection<?> coll);


    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(String field, Object... values);
    
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(Enum<?> field, Object... values);

    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param table 表名
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(String table, Enum<?> field, Object... values);
    
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(boolean condition, String field, Collection<?> coll);
    
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(boolean condition, Enum<?> field, Collection<?> coll);

    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param coll 值列表
     * @return Children
     */
    Children in(boolean condition, String table, Enum<?> field, Collection<?> coll);

    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(boolean condition, String field, Object... values);
    
    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(boolean condition, Enum<?> field, Object... values);

    /**
     * 生成 `field` in (v0, v1, ...) 的语句 | `field` in {xxx}
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param values 值列表
     * @return Children
     */
    Children in(boolean condition, String table, Enum<?> field, Object... values);

    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(String field, String sql);
    
    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(Enum<?> field, String sql);

    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param table 表名
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(String table, Enum<?> field, String sql);

    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(boolean condition, String field, String sql);

    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param condition 表达式返回值
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成 `field` in (sql) 的语句 | `field` IN (SQL)
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql SQL 语句
     * @return Children
     */
    Children inSql(boolean condition, String table, Enum<?> field, String sql);
}
