package org.brisaria.tool.core.page;

import java.util.List;

/**
 * 分页对象
 */
public interface IPage<T> {

    /**
     * 设置当前页码
     *
     * @param current 当前页码
     */
    void setCurrent(long current);

    /**
     * 获取当前页码
     *
     * @return 当前页码
     */
    long getCurrent();

    /**
     * 设置页面大小
     *
     * @param size 页面大小
     */
    void setSize(long size);

    /**
     * 获取页面大小
     *
     * @return 页面大小
     */
    long getSize();

    /**
     * 设置总行数
     *
     * @param total 总行数
     */
    void setTotal(long total);

    /**
     * 获取总行数
     *
     * @return 总行数
     */
    long getTotal();

    /**
     * 获取记录集合
     *
     * @return 记录集合
     */
    List<T> getRecords();

    /**
     * 设置记录集合
     *
     * @param records 记录集合
     */
    void setRecords(List<T> records);

    /**
     * 获取总页面数
     *
     * @return 总页面数
     */
    long getPageSize();
}
