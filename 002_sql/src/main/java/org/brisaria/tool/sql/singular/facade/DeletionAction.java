package org.brisaria.tool.sql.singular.facade;

/**
 * SQL 删除 DSL 规范接口
 */
public interface DeletionAction<R> extends DbAction<R>, ConditionOperations<DeletionAction<R>> {

}
