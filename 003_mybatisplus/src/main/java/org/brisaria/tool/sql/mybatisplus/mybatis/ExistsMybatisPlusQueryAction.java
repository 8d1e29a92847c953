/*
 * Checks whether any row matches a join query built on a JoinQueryWrapper, using the mapper's
 * existsByJoinWrapper. Actions made by the factory hold a mapper and can run. Copies made through
 * instance have none, and their execute throws SqlBuilderException.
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
 * 存在性判断查询动作
 *
 */
public class ExistsMybatisPlusQueryAction<E>
        extends AbstractMybatisPlusQueryAction<E, Boolean> {

    protected final BrisariaMapper<E> vefMapper;

    public ExistsMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper,
                                        BrisariaMapper<E> vefMapper,
                                        TableAliasManager tableAliasManager) {
        super(queryWrapper, tableAliasManager);
        this.vefMapper = vefMapper;
    }

    @Override
    public Boolean execute() {
        if (vefMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        // Comparing against Boolean.TRUE turns a null answer from the mapper into false, so
        // callers never receive null.
        return Boolean.TRUE.equals(vefMapper.existsByJoinWrapper(wrapper));
    }

    @Override
    protected QueryAction<Boolean> instance(Wrapper<E> wrapper) {
        // The copy keeps this action's alias manager but gets no mapper.
        return new ExistsMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                  null,
                                                  tableAliasManager);
    }

}
