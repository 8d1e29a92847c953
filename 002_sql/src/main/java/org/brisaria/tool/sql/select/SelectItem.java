package org.brisaria.tool.sql.select;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * select语句中的选择项
 */
public interface SelectItem extends SqlFragment {
}
