package org.brisaria.tool.sql.limit;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * LIMIT语句项
 */
public interface LimitItem extends SqlFragment {
}
