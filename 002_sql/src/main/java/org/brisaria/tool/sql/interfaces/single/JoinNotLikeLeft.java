package org.brisaria.tool.sql.interfaces.single;

/**
 * SQL 关联字段的条件构造器之 not_xxx 语句
 *
 */
public interface JoinNotLikeLeft<Children> {

    /**
     * 生成 `field` 以 `value2` 左边开头的数据（不包含左边）E.g. `id` and '1'， field={id}，value2='1'
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeLeft(String field, String field2);
    
    /**
     * 生成 `field` 以 `value2` 左边开头的数据（不包含左边）E.g. `id` and '1'， field={id}，value2='1'
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeLeft(Enum<?> field, String field2);
    
    /**
     * 生成 `field` 以 `value2` 左边开头的数据（不包含左边）E.g. `id` and '1'， field={id}，value2='1'
     * @param table 表名
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeLeft(String table, Enum<?> field, String field2);

    /**
     * 生成 `value2` 以 `field` 右边开头的数据（不包含右边）E.g. '1' and `id`， field={id}，value2='1'
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeRight(String field, String field2);
    
    /**
     * 生成 `value2` 以 `field` 右边开头的数据（不包含右边）E.g. '1' and `id`， field={id}，value2='1'
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeRight(Enum<?> field, String field2);
    
    /**
     * 生成 `value2` 以 `field` 右边开头的数据（不包含右边）E.g. '1' and `id`， field={id}，value2='1'
     * @param table 表名
     * @param field 字段名
     * @param field2 字段名
     * @return Children
     */
    Children notLikeRight(String table, Enum<?> field, String field2);
}
