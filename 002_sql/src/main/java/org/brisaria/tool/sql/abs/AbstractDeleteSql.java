/*
 * Builds a DELETE statement through chained calls. delete(...) collects table aliases, from(...)
 * sets the single target table, and where() hands out a condition builder whose end() returns to
 * the same statement. beforeBuild assembles the fragments in the order DELETE, the optional alias
 * list, the FROM table, whatever the parent step adds, and then the condition. Fluent methods
 * return childThis, so chains keep the concrete subclass type.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.Collection;

import org.brisaria.tool.sql.delete.CompositeDeleteItem;
import org.brisaria.tool.sql.delete.DeleteItem;
import org.brisaria.tool.sql.delete.StandardDeleteItem;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.from.FromItem;
import org.brisaria.tool.sql.from.StandardFromItem;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.interfaces.delete.DeleteSql;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * C is the concrete subclass, which lets every fluent method and the condition builder's end()
 * return that type instead of this base class.
 */
public abstract class AbstractDeleteSql<C extends AbstractDeleteSql<C>> extends AbstractJoin<C> implements DeleteSql<C, AbstractDeleteSql<C>.DeleteConditionBuilderImpl> {
    /**
     * 子类自身
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * Created on the first where() call and reused afterwards, so repeated where() calls extend
     * one condition; it stays null when where() is never called, and then no condition is emitted.
     */
    private DeleteConditionBuilderImpl deleteConditionBuilder;

    /**
     * Holds one table only; each from overload overwrites the previous value, and beforeBuild
     * rejects a build where it is still null.
     */
    private FromItem fromItem;

    /**
     * Aliases are kept in call order and duplicates are not removed; when this is empty, DELETE is
     * followed directly by the FROM fragment.
     */
    private final Collection<DeleteItem> deleteItems = new ArrayList<>();

    /**
     * 获取实体对象的名称
     *
     * @param entityClass 实体类
     * @return 表名
     */
    protected abstract String getTableName(Class<?> entityClass);

    @Override
    public C delete(String tableAlias) {
        deleteItems.add(new StandardDeleteItem(tableAlias));
        return childThis;
    }

    @Override
    public C delete(String... tableAliases) {
        for (String tableAlias : tableAliases) {
            deleteItems.add(new StandardDeleteItem(tableAlias));
        }
        return childThis;
    }

    @Override
    public C delete(Collection<String> tableAliases) {
        for (String tableAlias : tableAliases) {
            deleteItems.add(new StandardDeleteItem(tableAlias));
        }
        return childThis;
    }

    @Override
    public C from(Class<?> entityClass) {
        // A null alias means the table is emitted without an alias.
        fromItem = new StandardFromItem(getTableName(entityClass), null);
        return childThis;
    }

    @Override
    public C from(String table) {
        fromItem = new StandardFromItem(table, null);
        return childThis;
    }

    @Override
    public C from(Class<?> entityClass, String tableAlias) {
        fromItem = new StandardFromItem(getTableName(entityClass), tableAlias);
        return childThis;
    }

    @Override
    public C from(String table, String tableAlias) {
        fromItem = new StandardFromItem(table, tableAlias);
        return childThis;
    }

    @Override
    public DeleteConditionBuilder<DeleteConditionBuilderImpl, C> where() {
        if (deleteConditionBuilder == null) {
            deleteConditionBuilder = new DeleteConditionBuilderImpl();
        }
        return deleteConditionBuilder;
    }

    @Override
    protected void beforeBuild() {
        addSqlFragment(new TokenSqlFragment("DELETE"));
        if (!deleteItems.isEmpty()) {
            addSqlFragment(new CompositeDeleteItem(deleteItems));
        }
        // The check comes after DELETE and the alias list were added, so a missing table aborts
        // the build partway through with an exception.
        if (fromItem == null) {
            throw new SqlBuilderException("删除SQL的表必须指定");
        }
        addSqlFragment(fromItem);
        // Runs between the FROM fragment and the condition, so anything the parent step adds
        // follows the table and precedes the condition.
        super.beforeBuild();
        if (deleteConditionBuilder != null) {
            addSqlFragment(deleteConditionBuilder);
        }
    }

    /**
     * 删除SQL的条件构造器实现
     */
    public class DeleteConditionBuilderImpl extends AbstractSortableConditionBuilder<DeleteConditionBuilderImpl> implements DeleteConditionBuilder<DeleteConditionBuilderImpl, C> {
        /**
         * Returns the enclosing statement so the chain can continue after the condition is
         * finished.
         */
        public C end() {
            return AbstractDeleteSql.this.childThis;
        }

        @Override
        public SqlParameterManager getSqlParameterManager() {
            // Delegates to the enclosing statement so the condition shares its parameters and
            // aliases.
            return AbstractDeleteSql.this.getSqlParameterManager();
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            return AbstractDeleteSql.this.getTableAliasManager();
        }
    }
}
