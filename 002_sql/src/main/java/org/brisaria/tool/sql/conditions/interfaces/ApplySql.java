/*
 * Lets a caller run an action on the builder when a flag holds.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import java.util.function.Consumer;

/**
 * 应用SQL
 */
public interface ApplySql<Children> {

    /**
     * Shorthand that always applies the action, because it passes true as the condition.
     */
    default Children apply(Consumer<Children> actionConsumer) {
        return apply(true, actionConsumer);
    }

    /**
     * 条件成立时应用给定操作
     *
     * @param actionConsumer ACTION消费
     */
    Children apply(boolean condition, Consumer<Children> actionConsumer);
}
