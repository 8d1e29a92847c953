package org.brisaria.tool.sql.interfaces.update;

import java.util.Map;

import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 能否设置成员变量值接口
 *
 * @param <C> 子类本身类型声明
 */
public interface Settable<C extends Settable<C>> {
    /**
     * 将表字段设置为指定的sql语句
     * <p style="color:red">
     * 在sql语句中按先后顺序使用{@code "{?}"}作为占位符,对应列表中的{@code args}形参将被替换
     * </p>
     * <p style="color:red">
     * 按需设置参数, 该字段必须在{@link org.brisaria.tool.sql.common.MapContent}中</br>
     * 如果该字段没有别名, 应该在字段名前加上表别名. 如:{@code FIELD_ALIAS.FIELD_NAME}
     * </p>
     *
     * @param field     要设置的字段
     * @param setterSql 使用字段作为sql语句中的自定义占位符
     * @param args      更新的部分值, 对应sql占位符
     * @return 子类本身类型
     */
    C set(String field, String setterSql, Object... args);

    C set(Enum<?> field, String setterSql, Object... args);

    /**
     * When condition is false nothing is set and this builder is returned unchanged, so calls can
     * still be chained.
     */
    default C set(boolean condition, String field, String setterSql) {
        if (condition) {
            // This calls the varargs set with no args, so setterSql must contain no "{?}"
            // placeholders.
            return set(field, setterSql);
        }
        return CastUtils.cast(this);
    }

    default C set(boolean condition, Enum<?> field, String setterSql) {
        if (condition) {
            // This calls the varargs set with no args, so setterSql must contain no "{?}"
            // placeholders.
            return set(field, setterSql);
        }
        return CastUtils.cast(this);
    }

    /**
     * 将字段直接设置为sqlKey
     *
     * @param field 要设置值的字段
     * @param value 字段值
     * @return 子类本身类型
     */
    C setValue(String field, Object value);

    C setValue(Enum<?> field, Object value);

    /**
     * A false condition skips the set, so one chain can set fields only when they apply.
     */
    default C setValue(boolean condition, String field, Object value) {
        if (condition) {
            return setValue(field, value);
        }
        return CastUtils.cast(this);
    }

    default C setValue(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return setValue(field, value);
        }
        return CastUtils.cast(this);
    }

    /**
     * 通过字段-值映射,将值设置给字段
     *
     * @param fieldValueMap 字段为键,sqlKey为值
     * @return 子类本身类型
     */
    C setValues(Map<String, Object> fieldValueMap);

    /**
     * A false condition skips the whole map and returns this builder unchanged.
     */
    default C setValues(boolean condition, Map<String, Object> fieldValueMap) {
        if (condition) {
            return setValues(fieldValueMap);
        }
        return CastUtils.cast(this);
    }

    /**
     * 通过字段-值映射,将值设置给字段(键是表字段枚举)
     *
     * @param fieldValueMap 表字段枚举类型为键,字段值为值
     * @return 子类本身类型
     */
    C setValuesEnum(Map<Enum<?>, Object> fieldValueMap);

    /**
     * Enum keys are handled by setValuesEnum, since an erased Map overload would clash with
     * setValues.
     */
    default C setValuesEnum(boolean condition, Map<Enum<?>, Object> fieldValueMap) {
        if (condition) {
            return setValuesEnum(fieldValueMap);
        }
        return CastUtils.cast(this);
    }

}
