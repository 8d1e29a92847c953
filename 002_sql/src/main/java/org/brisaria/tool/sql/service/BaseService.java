package org.brisaria.tool.sql.service;

import java.util.List;

/**
 *
 * @param <E> 实体
 */
public interface BaseService<E> extends SearchableService<E> {

    /**
     * 迭代获取树
     * @param rootEntity 树根节点
     * @return 子树
     */
    List<E> fetchTree(E rootEntity);
}
