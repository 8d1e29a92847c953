package org.brisaria.tool.sql.page;

/**
 * Paging window for a query of T rows; T appears in no method here.
 */
public interface IPage<T> {

    /**
     *
     * @return 分页起始行
     */
    long getOffset();
    /**
     *
     * @return 每页大小
     */
    long getPageSize();

}
