/*
 * Declares a nested group of conditions built by a consumer that receives the builder.
 */
package org.brisaria.tool.sql.conditions.interfaces;

import java.util.function.Consumer;

/**
 * <p>嵌套条件</p>
 */
public interface Nested<Children> {

    /**
     * Shorthand that always nests, passing true.
     */
    default Children nested(Consumer<Children> consumer) {
        return nested(true, consumer);
    }

    /**
     * 普通嵌套
     */
    Children nested(boolean condition, Consumer<Children> consumer);



}
