package org.brisaria.tool.sql.singular.facade;

import java.util.List;

import org.brisaria.tool.core.page.IPage;

/**
 * db action 工厂类
 *
 * @param <E> 实体
 */
public interface DbActionFactory<E> {

    /**
     * 根据条件查询一个实体
     *
     * @return Entity 实体
     */
    QueryAction<E> queryOne();

    /**
     * 根据条件查询实体列表
     *
     * @return Entity List
     */
    QueryAction<List<E>> queryList();

    /**
     * 根据条件分页查询实体
     *
     * @return Entity Page
     */
    QueryAction<IPage<E>> queryPage();

    /**
     * 统计 count
     *
     * @return count
     */
    QueryAction<Long> count();

    /**
     * 是否存在
     *
     * @return boolean
     */
    QueryAction<Boolean> exists();

    /**
     * update
     *
     * @return 影响行
     */
    UpdateAction<Long> update();

    /**
     * 删除
     *
     * @return 影响行
     */
    DeletionAction<Long> delete();

}
