/*
 * Marks fragments used as the VALUES part, adding nothing to SqlFragment.
 */
package org.brisaria.tool.sql.insert;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface ValuesItem extends SqlFragment {
}
