/*
 * Marks fragments used as DELETE items; it declares nothing beyond SqlFragment.
 */
package org.brisaria.tool.sql.delete;

import org.brisaria.tool.sql.interfaces.SqlFragment;

public interface DeleteItem extends SqlFragment {
}
