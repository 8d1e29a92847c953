package org.brisaria.tool.sql.service;

import org.brisaria.tool.core.page.Page;

/**
 * 可生成分页查询对象
 *
 * @param <E> 实体
 */
public interface PageableService<E> extends CrudService<E> {
    /**
     * 分页
     *
     * @param pageable 分页对象
     * @return 分页响应对象
     */
    Page<E> fetchPage(Page pageable);
}
