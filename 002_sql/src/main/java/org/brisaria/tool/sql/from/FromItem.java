package org.brisaria.tool.sql.from;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * FROM项
 */
public interface FromItem extends SqlFragment {

    /**
     * 获取表别名
     * @return 表别名
     */
    String getTableAlias();
}
