package org.brisaria.tool.sql.resolve;

/**
 * 解析字段名
 */
public interface ResolveFieldName {

    String resolveFieldName(Enum<?> field);

    /**
     * 解析字段名
     *
     * @param tableAlias 表别名
     * @param field      字段
     * @return 解析完毕的字段名
     */
    default String resolveFieldName(String tableAlias, Enum<?> field) {
        // The enum constant name is used with no case change, for example "t.USER_NAME".
        return tableAlias + "." + field.name();
    }

}
