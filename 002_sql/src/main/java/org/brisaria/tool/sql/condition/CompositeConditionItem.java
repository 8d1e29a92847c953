/*
 * Builds one condition fragment from a list of items: it joins each item's SQL with a space,
 * passes the result through stripHeaderKeyword, and wraps it in parentheses only when there are
 * two or more items.
 */
package org.brisaria.tool.sql.condition;

import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * 复合条件项：组合多个条件表达式并生成最终 SQL 片段。
 *
 */
public class CompositeConditionItem implements ConditionItem {

    /**
     * 组合条件项。
     */
    private final List<ConditionItem> conditions;

    /**
     * 创建 {@link CompositeConditionItem} 实例。
     *
     * @param conditions 组合条件项。
     */
    public CompositeConditionItem(List<ConditionItem> conditions) {
        this.conditions = conditions;
    }

    /**
     * 构建复合条件片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // An empty list gives an empty string, not "()".
        if (conditions.isEmpty()) {
            return "";
        }

        String conditionSql =
                conditions
                        .stream()
                        .map(SqlFragment::buildSqlFragment)
                        .collect(Collectors.joining(" "));
        if (conditions.size() == 1) {
            return stripHeaderKeyword(conditionSql);
        }

        // For example, two wrapped items give "AND x ..." joined with "OR y ..." before stripping
        // and wrapping.
        return StrFormatter.format("({})", stripHeaderKeyword(conditionSql));
    }
}
