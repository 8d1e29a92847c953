package org.brisaria.tool.sql.interfaces.single;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * SQL condition builder for equality and inequality. Only the two unconditional Enum overloads of
 * eq have default bodies. Every other overload, including all ne and eqSql forms, must be written
 * by the implementing class. Because this interface extends ResolveFieldName, implementers also
 * supply how an Enum becomes a column name.
 */
public interface Eq<Children> extends ResolveFieldName {
    /**
     * 生成与给定值相等的条件语句
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children eq(String field, Object value);

    /**
     * 生成与给定值相等的条件语句
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    default Children eq(Enum<?> field, Object value) {
        // The enum is turned into a column name string first, and then eq(String, Object) handles
        // it. Overriding that String method therefore also changes what this overload produces.
        return eq(resolveFieldName(field), value);
    }

    /**
     * 生成与给定值相等的条件语句
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    default Children eq(String table, Enum<?> field, Object value) {
        // The table and enum go through resolveFieldName(table, field), and the single resulting
        // string is passed as the field. Whatever that call returns, for example a table-qualified
        // name, reaches eq(String, Object) with no separate table argument.
        return eq(resolveFieldName(table, field), value);
    }

    /**
     * 生成与给定值相等的条件语句
     * @param condition  表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children eq(boolean condition, String field, Object value);

    /**
     * 生成与给定值相等的条件语句 | field eq {xxx}
     * @param condition  表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children eq(boolean condition, Enum<?> field, Object value);

    /**
     * 生成与给定值相等的条件语句
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children eq(boolean condition, String table, Enum<?> field, Object value);

    /**
     * 生成与给定值不相等的条件语句
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(String field, Object value);

    /**
     * 生成与给定值不相等的条件语句
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(Enum<?> field, Object value);

    /**
     * 生成与给定值不相等的条件语句
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(String table, Enum<?> field, Object value);

    /**
     * 生成与给定值不相等的条件语句
     * @param condition 表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(boolean condition, String field, Object value);

    /**
     * 生成与给定值不相等的条件语句 | field ne {xxx}
     * @param condition  表达式返回值
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(boolean condition, Enum<?> field, Object value);

    /**
     * 生成与给定值不相等的条件语句
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param value 值
     * @return Children
     */
    Children ne(boolean condition, String table, Enum<?> field, Object value);

    /**
     * 生成字段与sql片段相等的条件表达式
     * @param condition  表达式返回值
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(boolean condition, String field, String sql);

    /**
     * 生成字段与sql片段相等的条件表达式
     * @param condition  表达式返回值
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(boolean condition, Enum<?> field, String sql);

    /**
     * 生成字段与sql片段相等的条件表达式
     * @param condition 表达式返回值
     * @param table 表名
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(boolean condition, String table, Enum<?> field, String sql);

    /**
     * 生成字段与sql片段相等的条件表达式
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(String field, String sql);
    
    /**
     * 生成字段与sql片段相等的条件表达式
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(Enum<?> field, String sql);

    /**
     * 生成字段与sql片段相等的条件表达式
     * @param table 表名
     * @param field 字段名
     * @param sql 字段片段
     * @return Children
     */
    Children eqSql(String table, Enum<?> field, String sql);
}
