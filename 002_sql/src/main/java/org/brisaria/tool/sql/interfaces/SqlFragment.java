package org.brisaria.tool.sql.interfaces;

/**
 * Any piece that renders itself to SQL text. Builders compose these pieces.
 */
public interface SqlFragment {

    /**
     * 构建 SQL 片段的方法。
     *
     * @return 构建的 SQL 片段字符串
     */
    String buildSqlFragment();

}
