/*
 * Builds an update on a MyBatis-Plus UpdateWrapper. The set and setSql methods add SET clauses,
 * conditions come from the inherited operations, limit appends a LIMIT clause, and execute hands
 * the wrapper to the mapper. Each conditional overload does nothing and returns this when its flag
 * is false, so calls can be chained without branching. Copies from instance have no mapper, so
 * their execute throws SqlBuilderException.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.Update;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.UpdateAction;

/**
 * Mybatis-plus的更新动作实现
 *
 */
public class MybatisPlusUpdateAction<E>
        extends AbstractMybatisPlusConditionOperations<UpdateAction<Long>, E>
        implements UpdateAction<Long> {

    protected final BrisariaMapper<E> brisariaMapper;

    public MybatisPlusUpdateAction(UpdateWrapper<E> updateWrapper, BrisariaMapper<E> brisariaMapper) {
        super(updateWrapper);
        this.brisariaMapper = brisariaMapper;
    }

    /**
     * The cast holds because the constructor only accepts an UpdateWrapper, and the factory passes
     * one from Wrappers.update().
     */
    protected UpdateWrapper<E> getWrapper() {
        return (UpdateWrapper<E>) this.wrapper;
    }

    @Override
    public UpdateAction<Long> set(String field, Object value) {
        getWrapper().set(convertToDbFieldName(field), value);
        return this;
    }

    @Override
    public UpdateAction<Long> set(Enum<?> field, Object value) {
        // The enum first goes through resolveFieldName, which turns its name into underscore case
        // with NamingCase. The result then passes through convertToDbFieldName inside set(String).
        return this.set(resolveFieldName(field), value);
    }

    @Override
    public UpdateAction<Long> set(boolean condition, String field, Object value) {
        if (condition) {
            return set(field, value);
        } else {
            return this;
        }
    }

    @Override
    public UpdateAction<Long> set(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return set(field, value);
        } else {
            return this;
        }
    }

    protected Update<?, ?> getUpdate() {
        return (Update<?, ?>) this.wrapper;
    }

    @Override
    public UpdateAction<Long> setSql(String sqlValue) {
        getUpdate().setSql(sqlValue);
        return this;
    }

    @Override
    public UpdateAction<Long> setSql(boolean condition, String sqlValue) {
        if (condition) {
            return this.setSql(sqlValue);
        } else {
            return this;
        }
    }

    @Override
    public Long execute() {
        if (brisariaMapper == null) {
            throw new SqlBuilderException("嵌套查询条件设置Action不支持execute操作");
        }
        // No entity is passed, so the values written come from the set and setSql clauses on the
        // wrapper.
        return (long) brisariaMapper.update(null, wrapper);
    }

    @Override
    public String resolveFieldName(Enum<?> field) {
        return NamingCase.toUnderlineCase(field.name());
    }

    @Override
    public String resolveFieldName(String tableAlias, Enum<?> field) {
        // Unlike the single-argument form, this one uses the enum name as written after the alias;
        // for example, alias u and userName give u.userName.
        return tableAlias + "." + field.name();
    }

    @Override
    protected UpdateAction<Long> instance(Wrapper<E> wrapper) {
        if (wrapper instanceof UpdateWrapper<E> updateWrapper) {
            return new MybatisPlusUpdateAction<>(updateWrapper, null);
        }
        return new MybatisPlusUpdateAction<>(null, null);
    }

    @Override
    public UpdateAction<Long> limit(long num) {
        // For example, limit(5) passes LIMIT 5 to last, which places it at the end of the
        // generated statement.
        this.wrapper.last("LIMIT " + num);
        return this;
    }

    @Override
    public UpdateAction<Long> limit(boolean condition, long num) {
        if (condition) {
            return this.limit(num);
        } else {
            return this;
        }
    }

}
