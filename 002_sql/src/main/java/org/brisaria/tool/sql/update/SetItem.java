/*
 * Marker type for fragments that render an UPDATE assignment.
 */
package org.brisaria.tool.sql.update;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface SetItem extends SqlFragment {
}
