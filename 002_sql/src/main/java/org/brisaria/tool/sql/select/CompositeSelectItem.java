/*
 * Builds the full SELECT list: each held item renders its own fragment in list order, and the
 * fragments are joined with ", " after the "SELECT" keyword.
 */
package org.brisaria.tool.sql.select;

import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;

/**
 * 组合sql语句中的SELECT部分
 */
public class CompositeSelectItem implements SelectItem {

    /**
     * The list is kept by reference, so later changes to it appear in the next build.
     */
    private final List<SelectItem> selectItems;

    public CompositeSelectItem(List<SelectItem> selectItems) {
        this.selectItems = selectItems;
    }


    /**
     * 组合成一个完整的SELECT语句的查询字段部分
     *
     *
     * @return 完整的SELECT语句中的查询字段部分
     */
    @Override
    public String buildSqlFragment() {
        // Two items rendering "a" and "b AS c" produce "SELECT a, b AS c", and an empty list
        // leaves nothing after the keyword.
        return StrFormatter.format("SELECT {}",
                selectItems.stream()
                        .map(SelectItem::buildSqlFragment)
                        .collect(Collectors.joining(", ")));
    }
}
