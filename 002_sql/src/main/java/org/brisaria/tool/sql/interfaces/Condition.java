/*
 * Defines the fluent contract for a condition builder. It combines the eighteen Join* predicate
 * interfaces, raw SQL through Expression, and rendering through SqlFragment. The type parameter C
 * is the implementing builder itself, so every inherited method returns the concrete builder and
 * calls keep chaining without casts. Grouped sub-conditions are opened with nest() and or(), whose
 * builders are parameterised on the same C. The NestCondition and OrCondition contracts give
 * endNest() and endOr() to climb back to a parent.
 */
package org.brisaria.tool.sql.interfaces;

import org.brisaria.tool.sql.abs.AbstractNestCondition;
import org.brisaria.tool.sql.abs.AbstractOrCondition;
import org.brisaria.tool.sql.interfaces.join.JoinBetween;
import org.brisaria.tool.sql.interfaces.join.JoinEq;
import org.brisaria.tool.sql.interfaces.join.JoinGe;
import org.brisaria.tool.sql.interfaces.join.JoinGt;
import org.brisaria.tool.sql.interfaces.join.JoinIn;
import org.brisaria.tool.sql.interfaces.join.JoinIsNotNull;
import org.brisaria.tool.sql.interfaces.join.JoinIsNull;
import org.brisaria.tool.sql.interfaces.join.JoinLe;
import org.brisaria.tool.sql.interfaces.join.JoinLike;
import org.brisaria.tool.sql.interfaces.join.JoinLikeLeft;
import org.brisaria.tool.sql.interfaces.join.JoinLikeRight;
import org.brisaria.tool.sql.interfaces.join.JoinLt;
import org.brisaria.tool.sql.interfaces.join.JoinNe;
import org.brisaria.tool.sql.interfaces.join.JoinNotBetween;
import org.brisaria.tool.sql.interfaces.join.JoinNotIn;
import org.brisaria.tool.sql.interfaces.join.JoinNotLike;
import org.brisaria.tool.sql.interfaces.join.JoinNotLikeLeft;
import org.brisaria.tool.sql.interfaces.join.JoinNotLikeRight;

/**
 * C must be a subtype of Condition<C>, so a class is declared as, for example, X implements
 * Condition<X>; otherwise the methods inherited from the Join* interfaces would return the wrong
 * type.
 */
public interface Condition<C extends Condition<C>> extends JoinEq<C>, JoinNe<C>, JoinLt<C>, JoinLe<C>, JoinGt<C>,
                                                           JoinGe<C>, JoinBetween<C>, JoinNotBetween<C>, JoinIn<C>, JoinNotIn<C>, JoinIsNull<C>,
                                                           JoinIsNotNull<C>, JoinLike<C>, JoinLikeLeft<C>, JoinLikeRight<C>, JoinNotLike<C>, JoinNotLikeLeft<C>,
                                                           JoinNotLikeRight<C>, Expression<C>, SqlFragment {
    /**
     * Returns a nested group builder whose type argument is this builder's own type C.
     */
    AbstractNestCondition<C> nest();
    /**
     * Returns an OR group builder, again typed on C, so the group can hand control back to this
     * builder.
     */
    AbstractOrCondition<C> or();
}
