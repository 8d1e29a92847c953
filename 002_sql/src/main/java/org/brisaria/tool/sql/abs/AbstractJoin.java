/*
 * Collects the JOIN clauses of a SQL builder and renders them in the order they were declared.
 * Each join, leftJoin and rightJoin overload creates an inner JoinBuilderImpl holding the join
 * type, the table (or a parenthesised subquery) and an alias, appends it to joinBuilders, and
 * returns it. The caller can then add an ON condition with on() and return to the owning builder
 * with end(). Both inner builders reach the enclosing instance's SqlParameterManager and
 * TableAliasManager by delegation, and aliases are registered when each builder is constructed
 * rather than at build time. At build, beforeBuild adds every join builder as a child fragment,
 * and each one emits its keyword, "table AS alias" and its ON part.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.HierarchyTableAliasManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.Join;
import org.brisaria.tool.sql.interfaces.JoinType;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManagerAware;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.TableAliasManagerAware;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 抽象JOIN实现，提供连接类型构建子项和父级链式调用等通用能力。
 */
public abstract class AbstractJoin<C extends AbstractJoin<C>> extends CompositeSqlFragment
        implements Join<C, AbstractJoin<C>.JoinBuilderImpl, AbstractJoin<C>.JoinBuilderImpl.JoinConditionBuilderImpl>,
        SqlParameterManagerAware, TableAliasManagerAware {

    /**
     * 当前实例（子类类型），用于链式调用结束时返回父级。
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * JOIN构建器列表。
     */
    private final List<JoinBuilderImpl> joinBuilders = new ArrayList<>();

    /**
     * Maps an entity class to the table name used in the JOIN; every Class<?> overload calls it
     * before creating the JoinBuilderImpl.
     */
    protected abstract String getTableName(Class<?> entityClass);

    /**
     * 构造函数
     *
     */
    public AbstractJoin() {
    }

    /**
     * 开始INNER JOIN，指定实体类和表别名
     *
     * @param entityClass 实体类
     * @param tableAlias  表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(Class<?> entityClass, String tableAlias) {
        // The three-argument constructor always registers tableAlias with the shared alias
        // manager, so registration is done as soon as this method returns, before any ON condition
        // exists.
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, getTableName(entityClass), tableAlias);
        // Appending here fixes rendering order: joins come out in the order these methods are
        // called, no matter when on() or end() is used afterwards.
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始INNER JOIN，指定实体类
     *
     * @param entityClass 实体类
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(Class<?> entityClass) {
        // With no alias given, the two-argument constructor asks the shared alias manager to
        // generate one from the table name and registers it, so the clause still renders as "table
        // AS generatedAlias".
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, getTableName(entityClass));
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始INNER JOIN，指定表名
     *
     * @param table 表名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(String table) {
        // The table string is placed verbatim into "table AS alias"; nothing here quotes or checks
        // it.
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始INNER JOIN，指定实体类、表别名和是否注册别名
     *
     * @param entityClass   实体类
     * @param tableAlias    表别名
     * @param registerAlias 是否注册别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        // With registerAlias false the alias still appears in the rendered SQL but is not
        // registered with the alias manager.
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, getTableName(entityClass), tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始INNER JOIN，指定表名和表别名
     *
     * @param table      表名
     * @param tableAlias 表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(String table, String tableAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * Subquery form of INNER JOIN: the consumer fills a fresh StandardSelectSql whose SQL becomes
     * the joined table.
     */
    @Override
    public JoinBuilderImpl join(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.INNER_JOIN);
    }

    /**
     * 开始INNER JOIN，指定表名、表别名和是否使用别名
     *
     * @param table      表名
     * @param tableAlias 表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl join(String table, String tableAlias, boolean registerAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.INNER_JOIN, table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始LEFT JOIN，指定实体类和表别名
     *
     * @param entityClass 实体类
     * @param tableAlias  表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(Class<?> entityClass, String tableAlias) {
        // The LEFT JOIN overloads mirror the INNER JOIN ones and differ only in the JoinType
        // handed to the builder.
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, getTableName(entityClass), tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始LEFT JOIN，指定实体类、表别名和是否使用别名
     *
     * @param entityClass   实体类
     * @param tableAlias    表别名
     * @param registerAlias 是别名否加入表别名管理器
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, getTableName(entityClass), tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始LEFT JOIN，指定表名
     *
     * @param table 表名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(String table) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始LEFT JOIN，指定表名和表别名
     *
     * @param table      表名
     * @param tableAlias 表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(String table, String tableAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始LEFT JOIN，指定实体类
     *
     * @param entityClass 实体类
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(Class<?> entityClass) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, getTableName(entityClass));
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * Subquery LEFT JOIN, with the same non-blank alias requirement as the other subquery joins.
     */
    @Override
    public JoinBuilderImpl leftJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.LEFT_JOIN);
    }

    /**
     * 开始LEFT JOIN，指定表名、表别名和是否使用别名
     *
     * @param table      表名
     * @param tableAlias 表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl leftJoin(String table, String tableAlias, boolean registerAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.LEFT_JOIN, table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * Subquery RIGHT JOIN, handled by the same doSubQueryJoin path as INNER and LEFT.
     */
    @Override
    public JoinBuilderImpl rightJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.RIGHT_JOIN);
    }

    /**
     * 开始RIGHT JOIN，指定实体类
     *
     * @param entityClass 实体类
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(Class<?> entityClass) {
        // The RIGHT JOIN overloads mirror the INNER JOIN ones and differ only in the JoinType
        // handed to the builder.
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, getTableName(entityClass));
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始RIGHT JOIN，指定实体类和表别名
     *
     * @param entityClass 实体类
     * @param tableAlias  表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(Class<?> entityClass, String tableAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, getTableName(entityClass), tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始RIGHT JOIN，指定实体类、表别名和是否使用别名
     *
     * @param entityClass   实体类
     * @param tableAlias    表别名
     * @param registerAlias 是否注册表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, getTableName(entityClass), tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始RIGHT JOIN，指定表名
     *
     * @param table 表名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(String table) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始RIGHT JOIN，指定表名和表别名
     *
     * @param table      表名
     * @param tableAlias 表别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(String table, String tableAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 开始RIGHT JOIN，指定表名、表别名和是否使用别名
     *
     * @param table         表名
     * @param tableAlias    表别名
     * @param registerAlias 是否注册别名
     * @return JOIN构建器
     */
    @Override
    public JoinBuilderImpl rightJoin(String table, String tableAlias, boolean registerAlias) {
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(JoinType.RIGHT_JOIN, table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * Shared by the three subquery overloads: checks the alias, builds the subquery's SQL, then
     * records the result like any other join.
     */
    private JoinBuilderImpl doSubQueryJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias, JoinType joinType) {
        // A derived table needs a name, so an alias that StrUtils.isBlank rejects throws before
        // the consumer runs.
        if (StrUtils.isBlank(tableAlias)) {
            throw new SqlBuilderException("JOIN子查询的表别名不能为空");
        }
        // The subquery uses this builder's own parameter manager, so its parameters go into the
        // same manager as the outer query; its alias manager is a HierarchyTableAliasManager
        // combining a fresh SimpleTableAliasManager with the outer manager.
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        // The consumer must finish configuring the subquery here; later changes to
        // standardSelectSql have no effect because its SQL is rendered on the next line.
        sqlBuilderConsumer.accept(standardSelectSql);
        // Example: a subquery rendering "SELECT id FROM t" with alias "s" becomes table "(SELECT
        // id FROM t)", later rendered as "(SELECT id FROM t) AS s"; the three-argument constructor
        // registers that parenthesised text as the table for alias "s".
        JoinBuilderImpl joinBuilder = new JoinBuilderImpl(joinType, "(" + standardSelectSql.buildSqlFragment() + ")", tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * 将所有JOIN构建器加入SQL片段
     */
    @Override
    protected void beforeBuild() {
        // Runs at build time; each JoinBuilderImpl becomes a child fragment in creation order and
        // renders its own keyword, table and ON parts through its own beforeBuild.
        for (JoinBuilderImpl joinBuilder : joinBuilders) {
            addSqlFragment(joinBuilder);
        }
    }


    /**
     * JOIN构建器实现
     */
    public class JoinBuilderImpl extends CompositeSqlFragment implements
            JoinBuilder<JoinBuilderImpl, JoinBuilderImpl.JoinConditionBuilderImpl, C>, SqlParameterManagerAware, TableAliasManagerAware {

        /**
         * JOIN类型
         */
        private final JoinType joinType;

        /**
         * 表名
         */
        private final String table;

        /**
         * 表别名
         */
        private final String tableAlias;

        /**
         * 构造函数
         *
         * @param joinType   JOIN类型
         * @param table      表名
         * @param tableAlias 表别名
         */
        public JoinBuilderImpl(JoinType joinType, String table, String tableAlias, boolean registerAlias) {
            this.joinType = joinType;
            this.table = table;
            this.tableAlias = tableAlias;

            // Registration happens in the constructor, so the alias is known to the shared manager
            // as soon as the join method returns.
            if (registerAlias) {
                // getTableAliasManager delegates to the enclosing AbstractJoin, so the alias lands
                // in the outer builder's manager.
                getTableAliasManager().registerAlias(table, tableAlias);
            }
        }

        public JoinBuilderImpl(JoinType joinType, String table, String tableAlias) {
            // Explicit-alias form: registration is always switched on.
            this(joinType, table, tableAlias, true);
        }

        public JoinBuilderImpl(JoinType joinType, String table) {
            // The alias is generated first and then registered through the four-argument
            // constructor, using the enclosing instance's manager for both steps.
            this(joinType, table, AbstractJoin.this.getTableAliasManager().generateAlias(table), true);
        }

        /**
         * 结束JOIN构建，返回父级实例
         *
         * @return 父级实例
         */
        @Override
        public C end() {
            // Returns the owning builder typed as its subclass C, so fluent calls continue on the
            // caller's concrete type rather than on this join builder.
            return childThis;
        }

        /**
         * 开始构建JOIN条件
         *
         * @return JOIN条件构建器
         */
        @Override
        public JoinConditionBuilderImpl on() {
            // Each call replaces the earlier condition builder, so conditions added after a
            // previous on() are dropped from the output.
            this.joinConditionBuilder = new JoinConditionBuilderImpl();
            return this.joinConditionBuilder;
        }

        /**
         * 将JOIN类型、表信息和ON条件加入SQL片段
         */
        @Override
        protected void beforeBuild() {
            // 添加JOIN类型和表信息
            addSqlFragment(new TokenSqlFragment(joinType.getJoinKeyword()));
            // Example: table "orders" with alias "o" gives "orders AS o"; for a subquery join the
            // table text already carries its parentheses.
            addSqlFragment(new TokenSqlFragment(table + " AS " + tableAlias));

            // 添加ON条件（如果有）
            if (joinConditionBuilder != null) {
                // Skipped when on() was never called, leaving the JOIN without an ON clause; if
                // on() was called with no conditions, the condition builder renders an empty
                // string.
                addSqlFragment(joinConditionBuilder);
            }
        }

        @Override
        public SqlParameterManager getSqlParameterManager() {
            // Delegation keeps one parameter manager for the outer builder and all of its joins.
            return AbstractJoin.this.getSqlParameterManager();
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            return AbstractJoin.this.getTableAliasManager();
        }

        /**
         * Null until on() is called; beforeBuild relies on that null to decide whether an ON
         * fragment is added.
         */
        private JoinConditionBuilderImpl joinConditionBuilder;

        /**
         * JOIN条件构建器实现
         */
        public class JoinConditionBuilderImpl extends AbstractCondition<JoinConditionBuilderImpl>
                implements JoinConditionBuilder<JoinConditionBuilderImpl, JoinBuilderImpl, C> {

            /**
             * 构造函数
             */
            public JoinConditionBuilderImpl() {
            }

            @Override
            public SqlParameterManager getSqlParameterManager() {
                // Resolves through JoinBuilderImpl to the enclosing AbstractJoin, so ON parameters
                // share the outer query's manager.
                return JoinBuilderImpl.this.getSqlParameterManager();
            }

            /**
             * 条件子项列表
             */
            private final List<ConditionItem> conditionItems = new ArrayList<>();

            @Override
            protected void addConditionItem(ConditionItem conditionItem) {
                // The inherited condition methods route here; items keep insertion order, which is
                // the order they are rendered in.
                this.conditionItems.add(conditionItem);
            }

            /**
             * 结束JOIN条件构建，返回父级实例
             *
             * @return 父级实例
             */
            @Override
            public C end() {
                // Skips the join builder and returns straight to the owning builder C, so no more
                // join settings can be chained after the ON condition.
                return JoinBuilderImpl.this.end();
            }

            /**
             * 构建ON条件
             *
             * @return 条件SQL字符串
             */
            @Override
            public String buildSqlFragment() {
                // An empty list yields an empty string instead of a bare "ON".
                if (conditionItems.isEmpty()) {
                    return "";
                }

                // Each item's SQL is joined with single spaces, the combined text goes through
                // ConditionItem.stripHeaderKeywordStatic, and "ON " is prefixed; items rendering
                // "X" and "Y" give "ON " plus the stripped form of "X Y".
                return StrFormatter.format("ON {}", ConditionItem.stripHeaderKeywordStatic(
                        conditionItems.stream()
                                .map(SqlFragment::buildSqlFragment)
                                .collect(Collectors.joining(" "))
                ));
            }

            @Override
            public TableAliasManager getTableAliasManager() {
                // Follows the same delegation chain as the parameter manager, ending at the
                // enclosing AbstractJoin.
                return JoinBuilderImpl.this.getTableAliasManager();
            }
        }
    }
}
