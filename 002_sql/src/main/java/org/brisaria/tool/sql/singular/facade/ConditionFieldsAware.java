package org.brisaria.tool.sql.singular.facade;

/**
 * <p>
 * 支持获得条件字段
 */
public interface ConditionFieldsAware {

    /**
     * 获取条件字段辅助类
     *
     * @return 条件字段辅助类
     */
    ConditionFields getConditionFields();

}
