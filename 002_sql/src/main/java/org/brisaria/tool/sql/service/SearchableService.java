package org.brisaria.tool.sql.service;

import java.util.List;

import org.brisaria.tool.core.page.Page;

/**
 * 可搜索服务
 *
 * @param <E> 实体
 */
public interface SearchableService<E> extends PageableService<E> {

    /**
     * 使用实体作为查询参数,查询所有数据
     *
     * @param entity 查询参数
     * @return 所有实体列表
     */
    List<E> fetchList(E entity);

    /**
     * 分页查询数据
     *
     * @param pageable 分页对象
     * @return 分页响应对象
     */
    Page<E> fetchPage(Page pageable);

}
