/*
 * Adds update behaviour on top of the shared condition building: SET clauses go into the same
 * UpdateWrapper as the WHERE clauses, and get runs the update through the stored mapper and
 * returns its result. Nested instances built for and/nested groups reuse the parent's mapper.
 */
package org.brisaria.tool.sql.mybatisplus.update;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import org.brisaria.tool.core.exception.SqlException;
import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.sql.conditions.update.UpdateCondition;
import org.brisaria.tool.sql.mybatisplus.conditions.AbstractMybatisPlusCondition;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;

public class UpdateMybatisPlusCondition<E> extends AbstractMybatisPlusCondition<UpdateCondition<Integer>, E>
        implements UpdateCondition<Integer> {

    private final BrisariaMapper<E> brisariaMapper;


    public UpdateMybatisPlusCondition(UpdateWrapper<E> updateWrapper,
                                      BrisariaMapper<E> brisariaMapper) {
        super(updateWrapper);
        this.brisariaMapper = brisariaMapper;
    }

    /**
     * The cast holds because the constructor only accepts an UpdateWrapper.
     */
    protected UpdateWrapper<E> getWrapper() {
        return (UpdateWrapper<E>) wrapper;
    }

    /**
     * Uses the enum constant's name, converted the same way as field names, as the column.
     */
    public String resolveFieldName(Enum<?> field) {
        return NamingCase.toUnderlineCase(field.name());
    }

    /**
     * Prefixes the converted column with the alias and a dot.
     */
    public String resolveFieldName(String tableAlias, Enum<?> field) {
        return tableAlias + "." + NamingCase.toUnderlineCase(field.name());
    }


    @Override
    protected UpdateMybatisPlusCondition<E> instance(Wrapper<E> nestedWrapper) {
        // The nested wrapper is reused when it is an UpdateWrapper. In both branches the child
        // shares this instance's mapper.
        if (nestedWrapper instanceof UpdateWrapper<E> updateWrapper) {
            return new UpdateMybatisPlusCondition<>(updateWrapper, this.brisariaMapper);
        }
        return new UpdateMybatisPlusCondition<>(null, this.brisariaMapper);
    }

    /**
     * field is passed to the SET clause unchanged, without convertToDbFieldName, unlike the
     * condition methods.
     */
    public UpdateCondition<Integer> set(boolean condition, String field, Object value) {
        getWrapper().set(condition, field, value);
        return childThis;
    }

    public UpdateCondition<Integer> setSql(boolean condition, String sqlValue) {
        getWrapper().setSql(condition, sqlValue);
        return childThis;
    }

    /**
     * Throws SqlException when no mapper is present. Otherwise it passes a null entity, so only
     * the wrapper's SET and WHERE clauses shape the update.
     */
    @Override
    public Integer get() {
        if (brisariaMapper == null) {
            throw new SqlException("嵌套查询条件设置Action不支持execute操作");
        }
        return brisariaMapper.update(null, wrapper);
    }
}
