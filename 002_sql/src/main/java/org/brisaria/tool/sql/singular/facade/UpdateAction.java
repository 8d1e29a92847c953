package org.brisaria.tool.sql.singular.facade;

/**
 * SQL 更新 DSL 规范接口
 */
public interface UpdateAction<R> extends DbAction<R>, UpdateOperations<UpdateAction<R>> {

}
