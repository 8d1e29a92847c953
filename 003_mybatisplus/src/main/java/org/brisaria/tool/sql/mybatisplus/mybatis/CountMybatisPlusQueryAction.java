/*
 * Counts the rows matched by a join query built on a JoinQueryWrapper and returns the mapper's
 * selectJoinCount result. Actions made by the factory carry a mapper and can run. Copies made
 * through instance have no mapper, so their execute throws SqlBuilderException and they can only
 * be used to build conditions.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;

import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 计数查询动作
 *
 */
public class CountMybatisPlusQueryAction<E>
        extends AbstractMybatisPlusQueryAction<E, Long> {

    protected final BrisariaMapper<E> vefMapper;

    public CountMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper,
                                       BrisariaMapper<E> vefMapper,
                                       TableAliasManager tableAliasManager) {
        super(queryWrapper, tableAliasManager);
        this.vefMapper = vefMapper;
    }

    @Override
    public Long execute() {
        // A null mapper marks a copy made by instance; such an action can gather conditions but
        // cannot run.
        if (vefMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        return vefMapper.selectJoinCount(wrapper);
    }

    @Override
    protected QueryAction<Long> instance(Wrapper<E> wrapper) {
        return new CountMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                 null,
                                                 tableAliasManager);
    }

}
