package org.brisaria.tool.core.page;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页对象的标准实现
 *
 * @param <T> 记录类型
 */
public class Page<T> implements IPage<T> {

    /**
     * 当前页码
     */
    private long current;

    /**
     * 页面大小
     */
    private long size;

    /**
     * 总行数
     */
    private long total;

    /**
     * 记录集合
     */
    private List<T> records = new ArrayList<>();

    public Page() {
    }

    @Override
    public void setCurrent(long current) {
        this.current = current;
    }

    @Override
    public long getCurrent() {
        return current;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public List<T> getRecords() {
        return records;
    }

    @Override
    public void setRecords(List<T> records) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getRecords.
        this.records = records;
    }

    @Override
    public long getPageSize() {
        // A page size of zero or less gives no pages; otherwise a last partial page still counts.
        if (size <= 0) {
            return 0;
        }
        // Ceiling division: total 21 and size 10 give (21 + 9) / 10 = 3 pages; total 0 gives 0
        // pages.
        return (total + size - 1) / size;
    }
}
