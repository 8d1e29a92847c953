package org.brisaria.tool.sql.mybatisplus.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Base mapper that adds existence checks and join queries. Their SQL statements come from
 * EnhancedSqlInjector, so that injector must be registered.
 */
public interface BrisariaMapper<T> extends BaseMapper<T> {
    /**
     * 根据 ID 判断数据是否存在
     */
    Boolean existsById(String id);

    /**
     * 根据 Wrapper 条件，判断是否存在记录
     *
     * @param queryWrapper 实体对象封装操作类
     *
     * @return 是否存在
     */
    Boolean existsByWrapper(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

    /**
     * 根据 Wrapper 条件，判断是否存在记录
     *
     * @param queryWrapper 实体对象封装操作类
     *
     * @return 是否存在
     */
    Boolean existsByJoinWrapper(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

    /**
     * 根据 entity 条件，查询总记录数
     *
     * @param queryWrapper 实体对象封装操作类 { @link Wrappers }
     */
    Long selectJoinCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

    /**
     * 根据 Wrapper 条件，查询一条联表数据
     */
    T selectJoinOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

    /**
     * Returns every row of the join query that matches the wrapper conditions.
     */
    List<T> selectJoinList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);


    /**
     * <p>
     * 根据 entity 条件，查询全部记录（并翻页）
     * </p>
     *
     * @param page         分页查询条件
     * @param queryWrapper 实体对象封装操作类
     */
    <P extends IPage<T>> P selectJoinPage(P page, @Param(Constants.WRAPPER) Wrapper<T> queryWrapper);
}
