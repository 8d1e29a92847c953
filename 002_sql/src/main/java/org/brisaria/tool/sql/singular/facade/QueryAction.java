package org.brisaria.tool.sql.singular.facade;

import org.brisaria.tool.sql.interfaces.Join;

/**
 * SQL 查询动作：查询条件、联表与执行
 *
 * @param <R> 查询结果
 */
public interface QueryAction<R> extends DbAction<R>, QueryOperations<QueryAction<R>>, ConditionFieldsAware,
        Join<QueryAction<R>, QueryAction.ActionSelectJoinBuilder<R>, QueryAction.ActionJoinConditionBuilder<R>> {

    /**
     * 不查询主表的默认字段
     *
     * @return 子类自身
     */
    QueryAction<R> clearDefaultSelectedFields();

    /**
     * 按实体关系左联关联实体，并查询关联实体的字段
     *
     * @param relationDescriptor 实体关系描述
     * @return 子类自身
     */
    QueryAction<R> associate(EntityRelationDescriptor relationDescriptor);

    /**
     * JOIN构建器：选择联表字段，on() 设置ON条件，end() 回到查询动作
     *
     * @param <R> 查询结果
     */
    interface ActionSelectJoinBuilder<R>
            extends Join.SelectJoinBuilder<ActionSelectJoinBuilder<R>, ActionJoinConditionBuilder<R>, QueryAction<R>> {
    }

    /**
     * JOIN的ON条件构建器，end() 回到查询动作
     *
     * @param <R> 查询结果
     */
    interface ActionJoinConditionBuilder<R>
            extends Join.JoinConditionBuilder<ActionJoinConditionBuilder<R>, ActionSelectJoinBuilder<R>, QueryAction<R>> {
    }
}
