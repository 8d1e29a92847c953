package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * 复合SQL片段的抽象实现类
 * 
 * <p>该类是SQL构建过程中复合结构的基础组件，用于管理多个SQL片段的组合和构建。</p>
 * 
 * <p>CompositeSqlFragment实现了{@link SqlFragment}接口，支持将多个子SQL片段组合成一个完整的SQL片段。</p>
 * 
 * <p>主要功能：</p>
 * <ul>
 *   <li>管理SQL片段列表</li>
 *   <li>提供添加SQL片段的方法</li>
 *   <li>构建最终的SQL片段</li>
 * </ul>
 * 
 */
public abstract class CompositeSqlFragment implements SqlFragment {
    /**
     * SQL片段列表
     */
    private final List<SqlFragment> sqlFragments = new ArrayList<>();

    /**
     * 添加SQL片段
     * <p>
     * 该方法由子类调用，用于将SQL片段添加到适当的数据结构中。
     * </p>
     *
     * @param sqlFragment 要添加的SQL片段
     */
    protected void addSqlFragment(final SqlFragment sqlFragment) {
        // Fragments are kept in insertion order, and that order is the order of the SQL text.
        sqlFragments.add(sqlFragment);
    }
    
    /**
     * 构建SQL片段前调用
     * <p>子类可覆盖该方法，在构建前添加所需的SQL片段。</p>
     */
    protected void beforeBuild() {
    }

    @Override
    public String buildSqlFragment() {
        // beforeBuild appends the fragments again on every build, so the list starts empty each
        // time and a repeated build does not repeat the clauses.
        sqlFragments.clear();
        beforeBuild();
        // Blank fragments are dropped so that empty optional parts leave no double spaces.
        return sqlFragments.stream().map(SqlFragment::buildSqlFragment).filter(StrUtils::isNotBlank)
                .collect(Collectors.joining(" "));
    }

}
