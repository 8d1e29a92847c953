/*
 * Marker type for fragments that render an UPDATE's target table.
 */
package org.brisaria.tool.sql.update;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface UpdateItem extends SqlFragment {
}
