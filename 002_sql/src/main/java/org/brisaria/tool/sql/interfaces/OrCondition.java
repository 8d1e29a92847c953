/*
 * A condition group whose endOr() returns the parent condition builder P.
 */
package org.brisaria.tool.sql.interfaces;

public interface OrCondition<C extends OrCondition<C, P>, P extends Condition<P>> extends Condition<C> {

    P endOr();

}
