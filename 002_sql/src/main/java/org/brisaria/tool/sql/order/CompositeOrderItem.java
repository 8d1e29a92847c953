package org.brisaria.tool.sql.order;

import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * 组合sql语句中的ORDER BY部分
 */
public class CompositeOrderItem implements OrderItem {

    private final List<OrderItem> orderItems;

    public CompositeOrderItem(List<OrderItem> orderItems) {
        // The list is kept by reference, so items added to it later still appear in the ORDER BY.
        this.orderItems = orderItems;
    }

    @Override
    public String buildSqlFragment() {
        // Items keep the order they were added in, e.g. "ORDER BY a ASC, b DESC".
        return StrFormatter.format("ORDER BY {}",
                orderItems.stream()
                        .map(OrderItem::buildSqlFragment)
                        .collect(Collectors.joining(", ")));
    }
}
