package org.brisaria.tool.sql.group;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * GROUP BY 项
 */
public interface GroupByItem extends SqlFragment {
}
