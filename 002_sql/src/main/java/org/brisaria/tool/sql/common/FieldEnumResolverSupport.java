package org.brisaria.tool.sql.common;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.interfaces.TableAliasManager;

/**
 * 字段枚举解析支持
 * <p>
 * 字段枚举声明在实体类内部(如:{@code User.Field.userName}),枚举常量名即实体的字段名。
 * </p>
 */
public final class FieldEnumResolverSupport {

    private FieldEnumResolverSupport() {
    }

    /**
     * 将字段枚举解析为字段名
     *
     * @param tableAliasManager 表别名管理器
     * @param field             字段枚举
     * @return 带表别名的下划线字段名(如:{@code "t.user_name"}),实体未注册别名时为不带别名的字段名
     */
    public static String resolveFieldName(TableAliasManager tableAliasManager, Enum<?> field) {
        // Enum constant names are entity field names, so "userName" becomes "user_name".
        String column = NamingCase.toUnderlineCase(field.name());
        // The entity is the class that encloses the enum; a top-level enum has none.
        Class<?> entityClass = field.getDeclaringClass().getEnclosingClass();
        String tableAlias = entityClass == null ? null : tableAliasManager.fetchTableAlias(entityClass);
        // No enclosing entity or a blank alias gives the bare column, e.g. "user_name" instead of
        // "t.user_name".
        if (StrUtils.isBlank(tableAlias)) {
            return column;
        }
        return tableAlias + "." + column;
    }
}
