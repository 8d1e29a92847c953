/*
 * Declares the end() step, which a nested builder uses to hand back its parent builder of type P.
 */
package org.brisaria.tool.sql.interfaces;

public interface Completable<P> {
    P end();
}
