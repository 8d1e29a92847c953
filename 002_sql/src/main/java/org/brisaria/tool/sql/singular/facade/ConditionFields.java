/*
 * Checks whether a field is in a set of condition field names. Each hasField overload builds the
 * key it looks up: the field in underscore case, optionally preceded by a table alias and a dot.
 * The alias comes from the caller, from TableAliasManager for an entity class, or from
 * FieldEnumResolverSupport for an enum.
 */
package org.brisaria.tool.sql.singular.facade;

import java.util.Set;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 条件字段辅助类
 */
public class ConditionFields {

    /**
     * Lookups are exact string matches, so entries must already use the same alias-dot-underscore
     * form.
     */
    private final Set<String> fieldNames;

    private final TableAliasManager tableAliasManager;

    public ConditionFields(Set<String> fieldNames, TableAliasManager tableAliasManager) {
        this.fieldNames = fieldNames;
        this.tableAliasManager = tableAliasManager;
    }

    public boolean hasField(String field) {
        return fieldNames.contains(NamingCase.toUnderlineCase(field));
    }

    public boolean hasField(String tableAlias, String field) {
        return fieldNames.contains(tableAlias + "." + NamingCase.toUnderlineCase(field));
    }

    public boolean hasField(Class<?> entityClass, String field) {
        return fieldNames.contains(tableAliasManager.fetchTableAlias(entityClass) + "." + NamingCase.toUnderlineCase(field));
    }

    public boolean hasField(Enum<?> field) {
        // Here the whole resolved name, alias included, goes through underscore conversion, while
        // the string overloads convert only the field part.
        return fieldNames.contains(NamingCase.toUnderlineCase(FieldEnumResolverSupport.resolveFieldName(tableAliasManager, field)));
    }


}
