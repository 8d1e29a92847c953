/*
 * Marks fragments used as the INSERT INTO part, adding nothing to SqlFragment.
 */
package org.brisaria.tool.sql.insert;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface InsertIntoItem extends SqlFragment {
}
