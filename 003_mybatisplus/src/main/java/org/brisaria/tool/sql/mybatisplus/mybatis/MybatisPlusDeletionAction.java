/*
 * Deletes the rows that match conditions collected on a MyBatis-Plus QueryWrapper, and returns the
 * mapper's deleted-row count as a long. Field enums resolve to their constant names as written,
 * with a table alias in front when one is given. Copies from instance carry no mapper, so their
 * execute throws SqlBuilderException.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.DeletionAction;

/**
 * 删除动作实现
 *
 */
public class MybatisPlusDeletionAction<E>
        extends AbstractMybatisPlusConditionOperations<DeletionAction<Long>, E>
        implements DeletionAction<Long> {

    protected final BrisariaMapper<E> brisariaMapper;

    /**
     * Starts true for every new action; disableHookExecution sets it to false and returns the
     * action for chaining.
     */
    protected boolean hookExecution = true;

    public MybatisPlusDeletionAction(QueryWrapper<E> queryWrapper,
                                     BrisariaMapper<E> brisariaMapper) {
        super(queryWrapper);
        this.brisariaMapper = brisariaMapper;
    }

    public DeletionAction<Long> disableHookExecution() {
        this.hookExecution = false;
        return this;
    }

    @Override
    public Long execute() {
        if (brisariaMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        return (long) brisariaMapper.delete(wrapper);
    }

    @Override
    public String resolveFieldName(Enum<?> field) {
        return field.name();
    }

    @Override
    public String resolveFieldName(String tableAlias, Enum<?> field) {
        // For example, alias t and constant STATUS give t.STATUS.
        return tableAlias + "." + field.name();
    }

    @Override
    protected DeletionAction<Long> instance(Wrapper<E> wrapper) {
        // Only a QueryWrapper is kept. Any other wrapper type yields an action with neither a
        // wrapper nor a mapper.
        if (wrapper instanceof QueryWrapper<E> queryWrapper) {
            return new MybatisPlusDeletionAction<>(queryWrapper, null);
        }
        return new MybatisPlusDeletionAction<>(null, null);
    }
}
