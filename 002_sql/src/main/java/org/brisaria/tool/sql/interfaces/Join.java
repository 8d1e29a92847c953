/*
 * Declares a three-step join workflow tied together by mutually bound generics. A Join C starts a
 * join with join, leftJoin or rightJoin and receives a JoinBuilder JB. JB.on() yields a
 * JoinConditionBuilder JCB, which is a full Condition. Either builder's end() returns the Join C,
 * so the three type parameters must name each other consistently for every step to return concrete
 * types. The join target can be an entity class, a table name, or a consumer that is handed a
 * StandardSelectSql, and each form can take an alias.
 */
package org.brisaria.tool.sql.interfaces;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.interfaces.select.Selectable;

public interface Join<C extends Join<C, JB, JCB>, JB extends Join.JoinBuilder<JB, JCB, C>, JCB extends Join.JoinConditionBuilder<JCB, JB, C>> extends SqlFragment {

    /**
     * Interface fields are implicitly public static final, so the value "t" is one constant shared
     * by every implementor.
     */
    String TABLE_ALIAS = "t";

    JB join(Class<?> entity);

    JB join(Class<?> entity, String alias);

    JB join(String table);

    JB join(Class<?> entity, String alias, boolean condition);

    JB join(String table, String alias);

    JB join(String table, String alias, boolean condition);

    JB join(Consumer<StandardSelectSql> consumer, String alias);

    JB rightJoin(Class<?> entity);

    JB rightJoin(String table, String alias, boolean condition);

    JB rightJoin(Consumer<StandardSelectSql> consumer, String alias);

    JB rightJoin(Class<?> entity, String alias);

    JB rightJoin(Class<?> entity, String alias, boolean condition);

    JB rightJoin(String table);

    JB rightJoin(String table, String alias);

    JB leftJoin(Class<?> entity);

    JB leftJoin(Class<?> entity, String alias);

    JB leftJoin(Class<?> entity, String alias, boolean condition);

    JB leftJoin(String table);

    JB leftJoin(String table, String alias);

    JB leftJoin(String table, String alias, boolean condition);

    JB leftJoin(Consumer<StandardSelectSql> consumer, String alias);

    /**
     * Also extends Completable<J>, so end() can return to the Join without calling on() first.
     */
    interface JoinBuilder<C extends JoinBuilder<C, JCB, J>, JCB extends JoinConditionBuilder<JCB, C, J>, J extends Join<J, C, JCB>>
        extends SqlFragment, Completable<J> {
        JCB on();
    }

    /**
     * Empty by design: it only fuses the Condition methods with end(), which returns to the Join
     * J.
     */
    interface JoinConditionBuilder<C extends JoinConditionBuilder<C, JB, J>, JB extends JoinBuilder<JB, C, J>, J extends Join<J, JB, C>> extends Condition<C>, Completable<J> {

    }

    /**
     * Puts the join-builder steps and Selectable's methods on one self-typed builder C.
     */
    interface SelectJoinBuilder<C extends SelectJoinBuilder<C, JCB, J>, JCB extends JoinConditionBuilder<JCB, C, J>, J extends Join<J, C, JCB>>
        extends JoinBuilder<C, JCB, J>, Selectable<C> {
    }

}
