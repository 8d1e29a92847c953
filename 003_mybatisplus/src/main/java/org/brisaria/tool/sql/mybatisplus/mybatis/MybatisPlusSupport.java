package org.brisaria.tool.sql.mybatisplus.mybatis;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;

public final class MybatisPlusSupport {

    /**
     * Returns null for every input.
     */
    public static <E> Page<E> toStandardPage(IPage<E> page) {
        return null;
    }

}
