/*
 * Adds nothing beyond ResolveFieldName; the ne overloads are declared in Eq instead.
 */
package org.brisaria.tool.sql.interfaces.single;

import org.brisaria.tool.sql.resolve.ResolveFieldName;

public interface Ne<Children> extends ResolveFieldName {
}
