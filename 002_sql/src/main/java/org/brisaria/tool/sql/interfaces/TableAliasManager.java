/*
 * Contract for generating, registering and fetching table aliases, keyed by entity class or table
 * name; implementations must be Serializable.
 */
package org.brisaria.tool.sql.interfaces;

import java.io.Serializable;

public interface TableAliasManager extends Serializable {

    String generateAlias(Class<?> entity);

    String generateAlias(String table);

    void registerAlias(Class<?> entity, String alias);

    void registerAlias(String table, String alias);

    String fetchTableAlias(Class<?> entity);

    String fetchTableAlias(String table);
}
