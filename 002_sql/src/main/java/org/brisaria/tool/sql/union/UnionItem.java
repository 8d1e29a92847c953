package org.brisaria.tool.sql.union;

import java.util.regex.Pattern;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * UNION项：每一项以其 UNION 或 UNION ALL 关键字开头
 */
public interface UnionItem extends SqlFragment {

    /**
     * 开头的 UNION 或 UNION ALL 关键字
     */
    Pattern HEADER_KEYWORD_PATTERN = Pattern.compile("^\\s*UNION(\\s+ALL)?\\s+", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉SQL开头的一个 UNION 或 UNION ALL 关键字
     *
     * @param unionSql UNION SQL
     * @return 去掉开头关键字的 SQL
     */
    static String stripHeaderKeyword(String unionSql) {
        // Removes only a leading keyword, in any case, and needs whitespace after it; text without
        // one comes back unchanged.
        return HEADER_KEYWORD_PATTERN.matcher(unionSql).replaceFirst("");
    }
}
