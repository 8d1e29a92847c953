package org.brisaria.tool.sql.condition;

import java.util.regex.Pattern;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * SQL 条件项：每一项以其连接关键字（AND 或 OR）开头。
 *
 */
public interface ConditionItem extends SqlFragment {

    /**
     * 开头的连接关键字
     */
    Pattern HEADER_KEYWORD_PATTERN = Pattern.compile("^\\s*(AND|OR)\\s+", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉条件SQL开头的一个 AND 或 OR 关键字。
     *
     * @param conditionSql 条件 SQL
     * @return 去掉开头关键字的条件 SQL
     */
    static String stripHeaderKeywordStatic(String conditionSql) {
        // Only the first keyword goes, and only when whitespace follows it: " and OR x" gives "OR
        // x", while "ORDER_NO = 1" stays unchanged.
        return HEADER_KEYWORD_PATTERN.matcher(conditionSql).replaceFirst("");
    }

    /**
     * 去掉条件SQL开头的一个 AND 或 OR 关键字。
     *
     * @param conditionSql 条件 SQL
     * @return 去掉开头关键字的条件 SQL
     */
    default String stripHeaderKeyword(String conditionSql) {
        return stripHeaderKeywordStatic(conditionSql);
    }
}
