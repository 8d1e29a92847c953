/*
 * Layers two alias managers: every generate and register call goes only to the delegate, while a
 * lookup asks the delegate first and falls back to the parent when the delegate's answer is blank.
 * A nested scope can therefore see an outer scope's aliases without adding to them.
 */
package org.brisaria.tool.sql.common;

import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 多级表别名管理器
 */
public class HierarchyTableAliasManager implements TableAliasManager {
    private final TableAliasManager delegate;
    private final TableAliasManager parent;

    public HierarchyTableAliasManager(TableAliasManager delegate, TableAliasManager parent) {
        this.delegate = delegate;
        this.parent = parent;
    }

    @Override
    public String generateAlias(Class<?> entityClass) {
        return delegate.generateAlias(entityClass);
    }

    @Override
    public String generateAlias(String table) {
        return delegate.generateAlias(table);
    }

    @Override
    public void registerAlias(Class<?> entityClass, String alias) {
        delegate.registerAlias(entityClass, alias);
    }

    @Override
    public void registerAlias(String table, String alias) {
        delegate.registerAlias(table, alias);
    }

    @Override
    public String fetchTableAlias(Class<?> entityClass) {
        String alias = delegate.fetchTableAlias(entityClass);
        // The parent is asked only when the delegate's alias is blank; its answer is returned as
        // is, even if it is blank as well.
        if (StrUtils.isBlank(alias)) {
            alias = parent.fetchTableAlias(entityClass);
        }
        return alias;
    }

    @Override
    public String fetchTableAlias(String table) {
        String alias = delegate.fetchTableAlias(table);
        if (StrUtils.isBlank(alias)) {
            alias = parent.fetchTableAlias(table);
        }
        return alias;
    }
}
