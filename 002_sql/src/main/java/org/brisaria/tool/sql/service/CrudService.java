package org.brisaria.tool.sql.service;

import java.util.Collection;
import java.util.List;

import org.brisaria.tool.sql.singular.facade.DbActionFactory;

/**
 * crud
 *
 * @param <E> 实体
 */
public interface CrudService<E> extends DbActionFactory<E> {

    /**
     * 创建一个实体
     *
     * @return 新的实体
     */
    E newEntity();

    /**
     * 获取实体的类型
     *
     * @return 实体类型
     */
    Class<E> getEntityClass();

    /**
     * 根据id是否存在
     *
     * @param id 主键
     * @return 存在结果
     */
    boolean existsById(String id);

    /**
     * 根据id获取实体
     *
     * @param id 主键
     * @return 实体
     */
    E fetchOne(String id);

    /**
     * 根据id列表获取
     *
     * @param ids id列表
     * @return 实体列表
     */
    List<E> fetchList(Collection<String> ids);

    /**
     * 获取实体列表
     *
     * @return 所有实体列表
     */
    List<E> fetchList();

    /**
     * 插入一个实体
     *
     * @param entity 插入实体
     */
    void create(E entity);

    /**
     * 修改实体
     *
     * @param entity 修改实体
     */
    void modify(E entity);

    /**
     * 新增或修改实体
     *
     * @param entity 实体
     */
    void createOrModify(E entity);

    /**
     * 批量新增
     *
     * @param entities 实体列表
     */
    void batchCreate(List<E> entities);

    /**
     * 批量修改
     *
     * @param entities 实体列表
     */
    void batchModify(List<E> entities);

    /**
     * 删除实体
     *
     * @param entity 实体
     */
    void delete(E entity);

    /**
     * 根据id删除
     *
     * @param id 主键
     */
    void deleteById(String id);


    /**
     * 批量删除
     *
     * @param ids id列表
     */
    void batchDeleteByIds(Collection<String> ids);

    /**
     * 批量删除
     *
     * @param entities 实体
     */
    void batchDelete(List<E> entities);

}
