package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;

import java.util.List;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 分页查询动作
 *
 */
public class PageMybatisPlusQueryAction<E>
        extends AbstractMybatisPlusQueryAction<E, IPage<E>> {

    protected final BrisariaMapper<E> brisariaMapper;

    public PageMybatisPlusQueryAction(JoinQueryWrapper<E> queryWrapper,
                                      BrisariaMapper<E> brisariaMapper,
                                      TableAliasManager tableAliasManager) {
        super(queryWrapper, tableAliasManager);
        this.brisariaMapper = brisariaMapper;
    }

    @Override
    public Page<E> execute() {
        if (brisariaMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        // A page must be set before running; unlike the list action, missing page info is an error
        // here.
        if (page == null) {
            throw new SqlBuilderException("分页Join查询必须设置分页信息");
        }
        // PageImpl holds no state: its getters return null or 0 and its setters ignore their
        // input.
        PageImpl<E> pageRes = new PageImpl<>();
        PageImpl<E> selectJoinPage = brisariaMapper.selectJoinPage(pageRes, wrapper);
        selectJoinPage.getRecords();
        // The mapper's result is discarded and an empty Page is returned whatever the query finds.
        return new Page<>();
    }

    @Override
    protected QueryAction<IPage<E>> instance(Wrapper<E> wrapper) {
        return new PageMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                null,
                                                tableAliasManager);
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing action.
     */
    public class PageImpl<E> implements com.baomidou.mybatisplus.core.metadata.IPage<E> {
        @Override
        public List<OrderItem> orders() {
            return null;
        }

        @Override
        public List<E> getRecords() {
            return null;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setRecords(List<E> records) {
            return null;
        }

        @Override
        public long getTotal() {
            return 0;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setTotal(long total) {
            return null;
        }

        @Override
        public long getSize() {
            return 0;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setSize(long size) {
            return null;
        }

        @Override
        public long getCurrent() {
            return 0;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setCurrent(long current) {
            return null;
        }
    }
}
