/*
 * Declares the database operations that the executor classes hand rendered SQL to: single-value,
 * list, page and map selects, plus insert, update and delete. Each non-batch operation comes as a
 * pair, one without parameters and one with a map of named parameters, and each select returns
 * values typed by the class it is given.
 */
package org.brisaria.tool.sql.executor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;

public interface GenericSqlExecutor {


    <T> T selectOne(String sql, Class<T> clazz);

    <T> T selectOne(String sql, Map<String, Object> params, Class<T> clazz);

    <T> List<T> selectList(String sql, Class<T> clazz);

    <T> List<T> selectList(String sql, Map<String, Object> params, Class<T> clazz);

    <T> IPage<T> selectPage(String sql, Page<T> page, Class<T> clazz);

    <T> IPage<T> selectPage(String sql, Page<T> page, Map<String, Object> params, Class<T> clazz);

    <T> Map<String, T> selectMap(String sql, String mapKey, Class<T> clazz);

    <T> Map<String, T> selectMap(String sql, Map<String, Object> params, String mapKey, Class<T> clazz);

    int insert(String sql);

    int insert(String sql, Map<String, Object> params);

    /**
     * Batch forms take one SQL string with a collection of parameter maps and return nothing,
     * unlike the single forms, which return an int.
     */
    void batchInsert(String sql, Collection<Map<String, Object>> params);

    int update(String sql);

    int update(String sql, Map<String, Object> params);

    void batchUpdate(String sql, Collection<Map<String, Object>> params);

    int delete(String sql);

    int delete(String sql, Map<String, Object> params);

    void batchDelete(String sql, Collection<Map<String, Object>> params);




}
