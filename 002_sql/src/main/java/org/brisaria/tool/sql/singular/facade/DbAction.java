package org.brisaria.tool.sql.singular.facade;

/**
 * <p>
 * sql操作
 * </p>
 */
public interface DbAction<R> {

    /**
     * <p>
     * 执行sql操作
     * </p>
     */
    R execute();

}
