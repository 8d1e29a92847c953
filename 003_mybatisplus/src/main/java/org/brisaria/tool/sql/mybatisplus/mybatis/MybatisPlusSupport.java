package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.metadata.IPage;

import org.brisaria.tool.core.page.Page;

public final class MybatisPlusSupport {

    /**
     * Copies the records, total, current page and page size of a MyBatis-Plus page into a core
     * Page.
     */
    public static <E> Page<E> toStandardPage(IPage<E> page) {
        Page<E> standardPage = new Page<>();
        standardPage.setRecords(page.getRecords());
        standardPage.setTotal(page.getTotal());
        standardPage.setCurrent(page.getCurrent());
        standardPage.setSize(page.getSize());
        return standardPage;
    }

}
