/*
 * Runs a join query that returns a list of entities. If a page is set, it is turned into an offset
 * and row limit on the wrapper before selectJoinList is called. Actions made by the factory hold a
 * mapper. Copies from instance have none and throw SqlBuilderException when executed.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;

import java.util.List;

import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * List查询动作
 *
 */
public class ListMybatisPlusQueryAction<E>
        extends AbstractMybatisPlusQueryAction<E, List<E>> {

    protected final BrisariaMapper<E> vefMapper;

    public ListMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper,
                                      BrisariaMapper<E> vefMapper,
                                      TableAliasManager tableAliasManager) {
        super(queryWrapper, tableAliasManager);
        this.vefMapper = vefMapper;
    }

    @Override
    public List<E> execute() {
        if (vefMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        // The page skips (current - 1) * size rows and returns at most size rows.
        if (page != null) {
            // For example, current 3 and size 10 give limit(20, 10), which returns rows 21 to 30.
            // The limit is written into the wrapper here, just before the query runs.
            limit((page.getCurrent() - 1) * page.getSize(), page.getSize());
        }
        return vefMapper.selectJoinList(wrapper);
    }

    @Override
    protected QueryAction<List<E>> instance(Wrapper<E> wrapper) {
        return new ListMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                null,
                                                tableAliasManager);
    }
}
