package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.interfaces.SqlParameterManagerAware;
import org.brisaria.tool.sql.interfaces.UnionSql;
import org.brisaria.tool.sql.interfaces.UnionType;
import org.brisaria.tool.sql.union.StandardUnionItem;
import org.brisaria.tool.sql.union.UnionItem;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * UNION SQL查询构建器的抽象基类
 * 
 * <p>该类实现了多个SELECT查询的UNION组合操作功能，是SQL构建器框架中处理复杂查询组合的核心组件。</p>
 * 
 * <p>该类提供了以下核心功能：</p>
 * <ul>
 *   <li>通过{@code union}方法将多个SELECT查询通过UNION操作符组合</li>
 *   <li>通过{@code unionAll}方法将多个SELECT查询通过UNION ALL操作符组合</li>
 *   <li>支持链式调用，可以按顺序添加多个查询</li>
 *   <li>维护查询项列表，各查询共用同一参数管理器</li>
 * </ul>
 * 
 * <p>UNION操作允许将多个查询结果集合并为一个结果集，要求各查询的列数和对应列的数据类型必须一致。</p>
 * 
 * <p>在SQL构建过程中，该类负责生成诸如以下结构的SQL语句：</p>
 * <pre>
 * SELECT col1, col2 FROM table1 WHERE condition1
 * UNION
 * SELECT col1, col2 FROM table2 WHERE condition2
 * UNION ALL
 * SELECT col1, col2 FROM table3 WHERE condition3
 * </pre>
 * 
 *
 * @param <C> 实际子类类型，用于链式调用
 * @see UnionSql
 * @see StandardSelectSql
 */
public abstract class AbstractUnionSql<C extends AbstractUnionSql<C>>
        implements UnionSql<C>, SqlParameterManagerAware {
    /**
     * 子类自身引用，用于链式调用
     */
    protected final C childThis = CastUtils.cast(this);
    
    /**
     * UNION查询项列表，存储所有通过union/unionAll添加的查询
     */
    private final List<UnionItem> unionItems = new ArrayList<>();

    @Override
    public C union(final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        // Each branch shares the parameter manager, keeping placeholder order across the whole
        // UNION. Each also gets its own alias manager, so every branch can reuse aliases such as
        // "t".
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(), new SimpleTableAliasManager());
        sqlBuilderConsumer.accept(standardSelectSql);
        unionItems.add(new StandardUnionItem(standardSelectSql, UnionType.UNION));
        return childThis;
    }

    @Override
    public C unionAll(final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(), new SimpleTableAliasManager());
        sqlBuilderConsumer.accept(standardSelectSql);
        unionItems.add(new StandardUnionItem(standardSelectSql, UnionType.UNION_ALL));
        return childThis;
    }

    @Override
    public String buildSqlFragment() {
        if (unionItems.isEmpty()) {
            // With no branches, the result is an empty string rather than an error.
            return "";
        }
        // Every item renders with its UNION/UNION ALL prefix, so the first one is stripped. The
        // type passed to the first union or unionAll call therefore never appears in the output.
        return UnionItem.stripHeaderKeyword(unionItems.stream().map(SqlFragment::buildSqlFragment)
                .collect(Collectors.joining(" ")));
    }
}
