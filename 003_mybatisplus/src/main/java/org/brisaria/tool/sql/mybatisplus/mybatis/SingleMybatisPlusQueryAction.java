/*
 * Fetches at most one entity from a join query built on a JoinQueryWrapper. Actions made by the
 * factory hold a mapper and can execute. Copies from instance have none, so execute throws
 * SqlBuilderException for them.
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
 * 单一查询动作
 *
 */
public class SingleMybatisPlusQueryAction<E>
        extends AbstractMybatisPlusQueryAction<E, E> {

    protected final BrisariaMapper<E> vefMapper;

    public SingleMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper,
                                        BrisariaMapper<E> vefMapper,
                                        TableAliasManager tableAliasManager) {
        super(queryWrapper, tableAliasManager);
        this.vefMapper = vefMapper;
    }

    @Override
    public E execute() {
        if (vefMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        // Limiting to one row before selectJoinOne keeps the query from returning several rows
        // when more than one matches. The limit is written into the wrapper itself, so it stays
        // there after execute.
        limit(1L);
        return vefMapper.selectJoinOne(wrapper);
    }

    @Override
    protected QueryAction<E> instance(Wrapper<E> wrapper) {
        return new SingleMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                  null,
                                                  tableAliasManager
        );
    }
}
