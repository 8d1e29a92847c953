/*
 * A condition group whose endNest() returns the parent condition builder P.
 */
package org.brisaria.tool.sql.interfaces;

public interface NestCondition<C extends NestCondition<C, P>, P extends Condition<P>> extends Condition<C> {

    P endNest();

}
