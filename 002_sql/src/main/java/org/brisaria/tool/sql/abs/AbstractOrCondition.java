/*
 * Stores the items added to an OR condition in insertion order and returns the live, mutable list
 * from getConditionItems for rendering.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.List;

import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.interfaces.Condition;
import org.brisaria.tool.sql.interfaces.OrCondition;

public abstract class AbstractOrCondition<P extends Condition<P>> extends AbstractCondition<AbstractOrCondition<P>> implements OrCondition<AbstractOrCondition<P>, P> {
    private final List<ConditionItem> conditionItems = new ArrayList<>();

    public List<ConditionItem> getConditionItems() {
        return conditionItems;
    }

    @Override
    protected void addConditionItem(ConditionItem conditionItem) {
        this.conditionItems.add(conditionItem);
    }
}
