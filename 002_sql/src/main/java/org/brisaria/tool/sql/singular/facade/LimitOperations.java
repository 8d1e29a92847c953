package org.brisaria.tool.sql.singular.facade;

/**
 * <p>
 * LIMIT 操作
 * </p>
 *
 */
public interface LimitOperations<C extends LimitOperations<C>> {

    /**
     * 限制条数
     *
     * @param limit 条数
     * @return 子类自身
     */
    C limit(long limit);

    /**
     * 限制条数
     *
     * @param limit 条数
     * @return 子类自身
     */
    C limit(boolean condition, long limit);

}
