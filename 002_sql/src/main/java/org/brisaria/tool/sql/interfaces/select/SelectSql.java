package org.brisaria.tool.sql.interfaces.select;

import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.interfaces.Completable;
import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * Self-typed select: C is the concrete select builder, B its WHERE builder and H that builder's
 * HAVING builder, so where() and end() keep their concrete types.
 */
public interface SelectSql<C extends SelectSql<C, B, H>, B extends SelectSql.SelectConditionBuilder<B, H, C>,
        H extends SelectCondition.HavingConditionBuilder<H, B>> extends Selectable<C>, SqlFragment {

    /**
     * The overloads differ only in whether the table is given by entity class or by name, and
     * whether an alias is set.
     */
    C from(Class<?> clazz);

    C from(String table);

    C from(Class<?> clazz, String alias);

    C from(String table, String alias);

    /**
     * The consumer builds the subquery that the alias names in FROM.
     */
    C from(Consumer<StandardSelectSql> consumer, String alias);

    /**
     * The returned builder completes back to C, so a WHERE chain can return to this select's own
     * concrete type.
     */
    SelectConditionBuilder<B, H, C> where();

    /**
     * Mirror of the outer generics: C is this condition builder, H its HAVING builder and P the
     * select builder it completes back to through Completable.
     */
    interface SelectConditionBuilder<C extends SelectConditionBuilder<C, H, P>, H extends SelectCondition.HavingConditionBuilder<H, C>,
            P extends SelectSql<P, C, H>> extends SelectCondition<C, H>, Completable<P> {
    }
}
