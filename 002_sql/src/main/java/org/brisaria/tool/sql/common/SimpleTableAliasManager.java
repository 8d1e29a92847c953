/*
 * Maps class names and table names to aliases in one map, handing out t0, t1 and so on for unseen
 * keys and reusing the alias a key already has.
 */
package org.brisaria.tool.sql.common;

import java.util.HashMap;
import java.util.Map;

import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 简单的表别名处理器
 */
public class SimpleTableAliasManager implements TableAliasManager {
    private final Map<String, String> aliasMap;
    private int index;

    public SimpleTableAliasManager() {
        index = 0;
        aliasMap = new HashMap<>();
    }

    @Override
    public String generateAlias(Class<?> entityClass) {
        return generateAlias(entityClass.getName());
    }

    @Override
    public String generateAlias(String table) {
        // Repeated calls for one table return the same alias.
        if (aliasMap.containsKey(table)) {
            return aliasMap.get(table);
        }

        // skip aliases that are already in use
        String alias;
        // Example: after registerAlias("a", "t0"), generateAlias("b") tries t0, finds it taken,
        // returns t1 and leaves index at 2.
        do {
            alias = "t" + index++;
        } while (aliasMap.containsValue(alias));

        aliasMap.put(table, alias);
        return alias;
    }

    @Override
    public void registerAlias(Class<?> entityClass, String alias) {
        // Class aliases are keyed by the class name, sharing the map with plain table names; an
        // existing entry is overwritten.
        aliasMap.put(entityClass.getName(), alias);
    }

    @Override
    public void registerAlias(String table, String alias) {
        aliasMap.put(table, alias);
    }

    @Override
    public String fetchTableAlias(Class<?> entityClass) {
        return fetchTableAlias(entityClass.getName());
    }

    @Override
    public String fetchTableAlias(String table) {
        return aliasMap.get(table);
    }
}
