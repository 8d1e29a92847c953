/*
 * Runs a paged join query, and execute needs both a mapper and a page. It copies the page's
 * current number and size into a PageImpl, lets the mapper's selectJoinPage fill in records and
 * total, and then converts the result into the core Page through MybatisPlusSupport. PageImpl is a
 * minimal MyBatis-Plus IPage that only stores those four values and offers no sort items. Copies
 * from instance have no mapper and throw SqlBuilderException on execute.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;

import java.util.Collections;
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
        // The list action simply skips paging when no page is set, but a paged query without a
        // page is rejected.
        if (page == null) {
            throw new SqlBuilderException("分页Join查询必须设置分页信息");
        }
        // The requested page number and size go to the mapper, which fills in records and total.
        PageImpl<E> pageRes = new PageImpl<>();
        pageRes.setCurrent(page.getCurrent());
        pageRes.setSize(page.getSize());
        // For example, a page with current 2 and size 20 goes to the mapper with those values. The
        // returned Page repeats them, together with the records and total the mapper put into
        // pageRes.
        return MybatisPlusSupport.toStandardPage(brisariaMapper.selectJoinPage(pageRes, wrapper));
    }

    @Override
    protected QueryAction<IPage<E>> instance(Wrapper<E> wrapper) {
        return new PageMybatisPlusQueryAction<>(CastUtils.cast(wrapper),
                                                null,
                                                tableAliasManager);
    }

    /**
     * Declares its own E, separate from the outer class's E. Because it is an inner class, each
     * instance is tied to an enclosing action.
     */
    public class PageImpl<E> implements com.baomidou.mybatisplus.core.metadata.IPage<E> {
        /**
         * Starts as an empty list, so getRecords returns a list even before the mapper sets one.
         */
        private List<E> records = Collections.emptyList();
        private long total;
        private long size;
        private long current;

        @Override
        public List<OrderItem> orders() {
            // Returns null, so the page contributes no sort items.
            return null;
        }

        @Override
        public List<E> getRecords() {
            return records;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setRecords(List<E> records) {
            this.records = records;
            return this;
        }

        @Override
        public long getTotal() {
            return total;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setTotal(long total) {
            this.total = total;
            return this;
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setSize(long size) {
            this.size = size;
            return this;
        }

        @Override
        public long getCurrent() {
            return current;
        }

        @Override
        public com.baomidou.mybatisplus.core.metadata.IPage<E> setCurrent(long current) {
            this.current = current;
            return this;
        }
    }
}
