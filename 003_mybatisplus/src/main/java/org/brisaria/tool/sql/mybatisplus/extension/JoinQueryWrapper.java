/*
 * Extends a MyBatis-Plus query wrapper so it can also build JOIN clauses and select columns from
 * the joined tables. Each join, leftJoin or rightJoin call creates an inner join builder, records
 * its alias in the shared alias manager and appends it to joinBuilders. buildSqlFragment later
 * renders those builders in call order. Select calls on the wrapper or on a join builder all merge
 * into one selectedFields string, which getSqlSelect returns. The wrapper is its own parameter
 * manager, so values bound by join conditions and subqueries go into the same parameter map as its
 * ordinary conditions.
 */
package org.brisaria.tool.sql.mybatisplus.extension;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.SharedString;
import com.baomidou.mybatisplus.core.conditions.query.Query;
import com.baomidou.mybatisplus.core.conditions.segments.MergeSegments;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.ArrayUtils;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.core.util.CollectionUtils;
import org.brisaria.tool.sql.abs.AbstractCondition;
import org.brisaria.tool.sql.abs.CompositeSqlFragment;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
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
import org.brisaria.tool.sql.select.ExpressionSelectItem;
import org.brisaria.tool.sql.select.StandardSelectItem;
import org.brisaria.tool.sql.select.SubQuerySelectItem;

public class JoinQueryWrapper<E> extends AbstractWrapper<E, String, JoinQueryWrapper<E>>
        implements JoinWrapper<JoinQueryWrapper<E>, JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl,
        JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl>,
        Query<JoinQueryWrapper<E>, E, String> // MyBatis-Plus基础查询能力
        ,SqlParameterManagerAware, TableAliasManagerAware, SqlParameterManager {

    /**
     * Set to true by clearDefaultSelectedFields and never set back to false in this class; it is
     * only read through isClearedDefaultSelectedFields.
     */
    private boolean defaultSelectedFieldsCleared;
    /**
     * Accumulated select list. Every select overload merges into it through
     * JoinWrapper.mergeSelectedFields, except select(Class, Predicate), which overwrites it.
     */
    private final SharedString selectedFields = new SharedString();
    /**
     * Shared with every join builder, with nested wrappers made by instance(), and as the outer
     * layer of each subquery's alias manager. An alias registered anywhere in that chain is
     * therefore seen by the whole query.
     */
    private final TableAliasManager tableAliasManager;
    /**
     * Insertion order is the order in which the JOIN clauses appear in buildSqlFragment's output.
     */
    private final List<WrapperSelectJoinBuilderImpl> joinBuilders = new ArrayList<>();

    public JoinQueryWrapper(Class<E> entityClass) {
        // Setting the entity class first lets initNeed and later TableInfoHelper lookups work
        // against it.
        super.setEntityClass(entityClass);
        // initNeed creates the parameter sequence, the parameter map and the segment containers
        // that registerParameter and the condition methods write into.
        super.initNeed();

        // Each wrapper built this way gets its own alias map, and the main entity is registered
        // under TABLE_ALIAS so that its field enums resolve to that alias.
        this.tableAliasManager = new SimpleTableAliasManager();
        this.tableAliasManager.registerAlias(entityClass, TABLE_ALIAS);
    }

    /**
     * Uses a caller-supplied alias manager and registers the main entity in it, so the caller's
     * manager is changed by this constructor.
     */
    public JoinQueryWrapper(Class<E> entityClass, TableAliasManager tableAliasManager) {
        super.setEntityClass(entityClass);
        super.initNeed();

        this.tableAliasManager = tableAliasManager;
        this.tableAliasManager.registerAlias(entityClass, TABLE_ALIAS);
    }

    /**
     * Used only by instance(). It skips initNeed and takes over the caller's sequence, parameter
     * map and alias manager, so a nested wrapper writes into the same parameter namespace as its
     * parent.
     */
    private JoinQueryWrapper(E entity, Class<E> entityClass,
                            AtomicInteger paramNameSeq, Map<String,
            Object> paramNameValuePairs,
                            MergeSegments mergeSegments, SharedString lastSql,
                            SharedString sqlComment, SharedString sqlFirst,
                            TableAliasManager tableAliasManager) {
        super.setEntity(entity);
        super.setEntityClass(entityClass);
        this.paramNameSeq = paramNameSeq;
        this.paramNameValuePairs = paramNameValuePairs;
        this.expression = mergeSegments;
        this.lastSql = lastSql;
        this.sqlComment = sqlComment;
        this.sqlFirst = sqlFirst;
        this.tableAliasManager = tableAliasManager;
        this.tableAliasManager.registerAlias(entityClass, TABLE_ALIAS);
    }

    /**
     * Builds the child wrapper for nested conditions. paramNameSeq and paramNameValuePairs are
     * shared so generated parameter names keep counting up and never collide. The segments and
     * strings are fresh so the child's SQL stays separate. The child starts with no join builders
     * and an empty select list.
     */
    @Override
    protected JoinQueryWrapper<E> instance() {
        return new JoinQueryWrapper<>(getEntity(), getEntityClass(),
                paramNameSeq, paramNameValuePairs,
                new MergeSegments(), SharedString.emptyString(),
                SharedString.emptyString(), SharedString.emptyString(),
                tableAliasManager);
    }


    @Override
    public WrapperSelectJoinBuilderImpl join(Class<?> entityClass) {
        // With no alias given, the builder generates one from the table name through the alias
        // manager and registers it. Each class overload also registers the alias under the entity
        // class, so field enums of that class resolve to it.
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName());
        // The alias comes from the builder because the one-argument constructor generated it
        // there.
        tableAliasManager.registerAlias(entityClass, joinBuilder.tableAlias);
        // The builder is stored before it is returned, so joins are rendered even if the caller
        // never calls end().
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl join(Class<?> entityClass, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias);
        tableAliasManager.registerAlias(entityClass, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * When registerAlias is false, the alias is registered under neither the table name nor the
     * entity class. Field enums of that class then do not resolve to this join.
     */
    @Override
    public WrapperSelectJoinBuilderImpl join(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias, registerAlias);
        if (registerAlias) {
            tableAliasManager.registerAlias(entityClass, tableAlias);
        }
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * The table string is used exactly as given. The alias is generated and registered under that
     * string, never under a class.
     */
    @Override
    public WrapperSelectJoinBuilderImpl join(String table) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl join(String table, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl join(String table, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.INNER_JOIN,
                table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * The subquery is rendered once, right now, and joined as a derived table under the given
     * alias.
     */
    @Override
    public WrapperSelectJoinBuilderImpl join(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.INNER_JOIN);
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(Class<?> entityClass) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName());
        tableAliasManager.registerAlias(entityClass, joinBuilder.tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(Class<?> entityClass, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias);
        tableAliasManager.registerAlias(entityClass, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias, registerAlias);
        if (registerAlias) {
            tableAliasManager.registerAlias(entityClass, tableAlias);
        }
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(String table, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(String table, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN,
                table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.LEFT_JOIN);
    }

    @Override
    public WrapperSelectJoinBuilderImpl leftJoin(String table) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.LEFT_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    /**
     * Shared body of the three subquery joins. A derived table must be named, so a blank alias is
     * rejected before the consumer runs.
     */
    private WrapperSelectJoinBuilderImpl doSubQueryJoin(Consumer<StandardSelectSql> sqlBuilderConsumer,
                                                        String tableAlias, JoinType joinType) {
        if (StrUtils.isBlank(tableAlias)) {
            throw new SqlBuilderException("JOIN子查询的表别名不能为空");
        }

        // The subquery uses this wrapper as its parameter manager, so its bound values land in
        // this wrapper's map. Its alias manager puts a fresh layer in front of this wrapper's
        // manager, so aliases declared inside the subquery go into the fresh layer.
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        // The consumer must finish describing the subquery before the next line, because the SQL
        // is rendered immediately; later changes to standardSelectSql are not seen.
        sqlBuilderConsumer.accept(standardSelectSql);
        // Example: subquery text SELECT ... with alias t gives the table "(SELECT ...)" rendered
        // as "(SELECT ...) AS t". The three-argument constructor also registers t under that
        // parenthesized string.
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(joinType,
                "(" + standardSelectSql.buildSqlFragment() + ")", tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(Class<?> entityClass) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName());
        tableAliasManager.registerAlias(entityClass, joinBuilder.tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(String table, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN,
                table, tableAlias, registerAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(Class<?> entityClass, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias);
        tableAliasManager.registerAlias(entityClass, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(Class<?> entityClass, String tableAlias, boolean registerAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN,
                TableInfoHelper.getTableInfo(entityClass).getTableName(), tableAlias, registerAlias);
        if (registerAlias) {
            tableAliasManager.registerAlias(entityClass, tableAlias);
        }
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(String table) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN, table);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(String table, String tableAlias) {
        WrapperSelectJoinBuilderImpl joinBuilder = new WrapperSelectJoinBuilderImpl(JoinType.RIGHT_JOIN, table, tableAlias);
        joinBuilders.add(joinBuilder);
        return joinBuilder;
    }

    @Override
    public WrapperSelectJoinBuilderImpl rightJoin(Consumer<StandardSelectSql> sqlBuilderConsumer, String tableAlias) {
        return doSubQueryJoin(sqlBuilderConsumer, tableAlias, JoinType.RIGHT_JOIN);
    }

    /**
     * The join segment is the concatenated JOIN clauses from buildSqlFragment; an empty string
     * means there are no joins.
     */
    @Override
    public String getJoinSqlSegment() {
        return buildSqlFragment();
    }

    @Override
    public boolean isClearedDefaultSelectedFields() {
        return defaultSelectedFieldsCleared;
    }

    @Override
    public JoinQueryWrapper<E> clearDefaultSelectedFields() {
        this.defaultSelectedFieldsCleared = true;
        return this;
    }

    /**
     * A null or empty array leaves the select list unchanged. Otherwise the fields are merged
     * after what was already selected.
     */
    @Override
    public JoinQueryWrapper<E> select(String... fields) {
        if (ArrayUtils.isNotEmpty(fields)) this.selectedFields.setStringValue(
                JoinWrapper.mergeSelectedFields(this.selectedFields
                .getStringValue(), fields));
        return this;
    }

    /**
     * Skipped entirely when condition is false or columns is null or empty.
     */
    @Override
    public JoinQueryWrapper<E> select(boolean condition, List<String> columns) {
        if (condition && CollectionUtils.isNotEmpty(columns)) this.selectedFields
                .setStringValue(JoinWrapper.mergeSelectedFields(this.selectedFields
                .getStringValue(), columns));
        return this;
    }

    /**
     * Join builders push their already alias-qualified columns through this overload, which is why
     * an empty list from them is harmless.
     */
    public JoinQueryWrapper<E> select(Collection<String> fields) {
        if (CollectionUtils.isNotEmpty(fields)) this.selectedFields.setStringValue(
                JoinWrapper.mergeSelectedFields(this.selectedFields
                .getStringValue(), fields));
        return this;
    }

    /**
     * Also resets the entity class, and replaces the whole select list with the columns chosen by
     * the predicate. Join-table columns selected before this call are discarded; those selected
     * after it are merged onto it.
     */
    @Override
    public JoinQueryWrapper<E> select(Class<E> entityClass, Predicate<TableFieldInfo> predicate) {
        super.setEntityClass(entityClass);
        this.selectedFields.setStringValue(TableInfoHelper.getTableInfo(getEntityClass()).chooseSelect(predicate));
        return this;
    }

    public String getSqlSelect() {
        return this.selectedFields.getStringValue();
    }

    /**
     * Renders each join builder and joins the results with single spaces. For example, an inner
     * join and then a left join give the inner clause, a space, then the left clause. With no
     * joins it returns "" rather than a blank.
     */
    public String buildSqlFragment() {
        if (joinBuilders.isEmpty()) {
            return "";
        }

        return joinBuilders
                .stream()
                .map(CompositeSqlFragment::buildSqlFragment)
                .collect(Collectors.joining(" "));
    }

    /**
     * Advances the shared sequence, stores the value under the generated key, and returns the
     * property path under this wrapper's parameter alias. Example: with the sequence at 2, the key
     * is WRAPPER_PARAM followed by 3, and the path is getParamAlias(), then WRAPPER_PARAM_MIDDLE,
     * then that key.
     */
    public String registerParameter(Object value) {
        String genParamName = Constants.WRAPPER_PARAM + this.paramNameSeq.incrementAndGet();
        String paramStr = this.getParamAlias() + Constants.WRAPPER_PARAM_MIDDLE + genParamName;

        this.paramNameValuePairs.put(genParamName, value);
        return paramStr;
    }

    /**
     * Returns the wrapper's own map rather than a copy, so writes through it change the bound
     * parameters.
     */
    public Map<String, Object> getSqlParameters() {
        return this.paramNameValuePairs;
    }

    /**
     * Returns the wrapper itself, so join builders, their conditions and subqueries all register
     * values here.
     */
    public SqlParameterManager getSqlParameterManager() {
        return this;
    }

    public TableAliasManager getTableAliasManager() {
        return tableAliasManager;
    }

    /**
     * One JOIN clause: its type, a table name or parenthesized subquery, its alias, and an
     * optional ON builder. Its select methods qualify unqualified columns with this join's alias
     * and merge them into the outer wrapper's select list, then return this builder for chaining.
     */
    public class WrapperSelectJoinBuilderImpl extends CompositeSqlFragment
            implements Join.SelectJoinBuilder<WrapperSelectJoinBuilderImpl, WrapperSelectJoinBuilderImpl
            .WrapperJoinConditionBuilderImpl, JoinQueryWrapper<E>>,
            SqlParameterManagerAware, TableAliasManagerAware {
        private final JoinType joinType;
        private final String table;
        private final String tableAlias;
        /**
         * Null until on() is called. Each on() call replaces it, discarding conditions built by an
         * earlier call.
         */
        private WrapperJoinConditionBuilderImpl joinConditionBuilder;


        /**
         * The alias is registered under the table string, which for a subquery join is the whole
         * parenthesized SQL.
         */
        public WrapperSelectJoinBuilderImpl(JoinType joinType, String table, String tableAlias, boolean registerAlias) {
            this.joinType = joinType;
            this.table = table;
            this.tableAlias = tableAlias;
            if (registerAlias) {
                JoinQueryWrapper.this.tableAliasManager.registerAlias(table, this.tableAlias);
            }
        }

        public WrapperSelectJoinBuilderImpl(JoinType joinType, String table, String tableAlias) {
            this(joinType, table, tableAlias, true);
        }

        /**
         * The alias is whatever the shared manager generates for this table, and it is always
         * registered.
         */
        public WrapperSelectJoinBuilderImpl(JoinType joinType, String table) {
            this(joinType, table, JoinQueryWrapper.this.tableAliasManager.generateAlias(table), true);
        }

        /**
         * Lookups go through the shared manager, so an enum resolves only if its class alias was
         * registered, for example by a class join with registerAlias true.
         */
        protected String resolveFieldName(Enum<?> field) {
            return FieldEnumResolverSupport.resolveFieldName(getTableAliasManager(), field);
        }

        @Override
        public JoinQueryWrapper<E> end() {
            return JoinQueryWrapper.this;
        }

        @Override
        public WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl on() {
            this.joinConditionBuilder = new WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl();
            return this.joinConditionBuilder;
        }

        /**
         * Fragments are appended in this fixed order: join keyword, then "table AS alias", then
         * the ON clause. If on() was never called or no condition was added, no ON appears.
         */
        protected void beforeBuild() {
            addSqlFragment(new TokenSqlFragment(joinType.getJoinKeyword()));
            addSqlFragment(new TokenSqlFragment(table + " AS " + tableAlias));
            if (joinConditionBuilder != null) {
                addSqlFragment(joinConditionBuilder);
            }
        }

        /**
         * Delegates to the outer wrapper so ON-clause values share its parameter map and sequence.
         */
        public SqlParameterManager getSqlParameterManager() {
            return JoinQueryWrapper.this.getSqlParameterManager();
        }

        /**
         * Each plain field is qualified with this join's alias before being merged. For example,
         * with alias u, "name" becomes a select item on table u. A field whose parsed table alias
         * is not blank keeps it.
         */
        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl select(String... fields) {
            if (ArrayUtils.isEmpty(fields)) {
                return this;
            }
            List<String> portionSelectedFields = new ArrayList<>(fields.length);
            for (String field : fields) {
                portionSelectedFields.add(buildSelectField(field));
            }
            JoinQueryWrapper.this.select(portionSelectedFields);
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl select(Enum<?>... fields) {
            if (ArrayUtils.isEmpty(fields)) {
                return this;
            }
            List<String> portionSelectedFields = new ArrayList<>(fields.length);
            for (Enum<?> field : fields) {
                portionSelectedFields.add(buildSelectField(resolveFieldName(field)));
            }
            JoinQueryWrapper.this.select(portionSelectedFields);
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl select(Collection<String> fields) {
            List<String> portionSelectedFields = new ArrayList<>(fields.size());
            for (String field : fields) {
                portionSelectedFields.add(buildSelectField(field));
            }
            JoinQueryWrapper.this.select(portionSelectedFields);
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectExpression(Collection<String> expressions) {
            if (CollectionUtils.isEmpty(expressions)) {
                return this;
            }

            List<String> portionSelectedExpressions = new ArrayList<>(expressions.size());
            for (String expression : expressions) {
                portionSelectedExpressions.add(buildSelectExpression(expression));
            }
            JoinQueryWrapper.this.select(portionSelectedExpressions);
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectExpression(String... expressions) {
            if (ArrayUtils.isEmpty(expressions)) {
                return this;
            }

            List<String> portionSelectedExpressions = new ArrayList<>(expressions.length);
            for (String expression : expressions) {
                portionSelectedExpressions.add(buildSelectExpression(expression));
            }
            JoinQueryWrapper.this.select(portionSelectedExpressions);
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectAs(String field, String fieldAlias) {
            if (StrUtils.isBlank(fieldAlias)) {
                throw new SqlBuilderException(StrFormatter.format("选择字段[{}]的别名不能为空", field));
            }

            return select(field + " AS " + fieldAlias);
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectAs(Enum<?> field, String fieldAlias) {
            return selectAs(resolveFieldName(field), fieldAlias);
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectAs(Enum<?> field, Enum<?> fieldAlias) {
            return selectAs(field, fieldAlias.name());
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, String fieldAlias) {
            if (StrUtils.isBlank(fieldAlias)) {
                throw new SqlBuilderException("选择子查询的字段别名不能为空");
            }

            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);

            JoinQueryWrapper.this.select(new SubQuerySelectItem(standardSelectSql.buildSqlFragment(), fieldAlias).buildSqlFragment());
            return this;
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, Enum<?> fieldAlias) {
            return selectAs(sqlBuilderConsumer, fieldAlias.name());
        }

        /**
         * The item is rebuilt with this join's alias while keeping the parsed field and field
         * alias, so "name AS n" keeps its AS part.
         */
        private String buildSelectField(String field) {
            StandardSelectItem selectItem = new StandardSelectItem(field);
            // 未指定表别名时使用当前JOIN表的别名
            if (StrUtils.isBlank(selectItem.getTableAlias())) {
                selectItem = new StandardSelectItem(tableAlias, selectItem.getField(), selectItem.getFieldAlias());
            }

            return selectItem.buildSqlFragment();
        }

        private String buildSelectExpression(String expression) {
            return new ExpressionSelectItem(expression).buildSqlFragment();
        }

        @Override
        public JoinQueryWrapper<E>.WrapperSelectJoinBuilderImpl selectEnum(Collection<Enum<?>> fields) {
            if (CollectionUtils.isEmpty(fields)) {
                return this;
            }

            List<String> portionSelectedFields = new ArrayList<>(fields.size());
            for (Enum<?> field : fields) {
                portionSelectedFields.add(buildSelectField(resolveFieldName(field)));
            }
            JoinQueryWrapper.this.select(portionSelectedFields);
            return this;
        }

        /**
         * Exposes the outer wrapper's manager so enum resolution and subqueries inside this join
         * use the same aliases.
         */
        public TableAliasManager getTableAliasManager() {
            return JoinQueryWrapper.this.tableAliasManager;
        }

        /**
         * Collects the ON conditions of one join in the order they are added through
         * addConditionItem. Its values are bound through the outer wrapper's parameter manager.
         */
        public class WrapperJoinConditionBuilderImpl extends AbstractCondition<WrapperSelectJoinBuilderImpl
                .WrapperJoinConditionBuilderImpl>
                implements Join.JoinConditionBuilder<WrapperSelectJoinBuilderImpl.WrapperJoinConditionBuilderImpl,
                WrapperSelectJoinBuilderImpl, JoinQueryWrapper<E>> {
            private final List<ConditionItem> conditionItems = new ArrayList<>();

            /**
             * Goes through the join builder to the outer wrapper, so condition values get names
             * from the shared sequence.
             */
            public SqlParameterManager getSqlParameterManager() {
                return WrapperSelectJoinBuilderImpl.this.getSqlParameterManager();
            }

            public void addConditionItem(ConditionItem conditionItem) {
                conditionItems.add(conditionItem);
            }

            @Override
            public JoinQueryWrapper<E> end() {
                return WrapperSelectJoinBuilderImpl.this.end();
            }

            @Override
            public String buildSqlFragment() {
                if (conditionItems.isEmpty()) {
                    return "";
                }

                return StrFormatter.format("ON {}",
                        ConditionItem.stripHeaderKeywordStatic(conditionItems
                        .stream()
                        .map(SqlFragment::buildSqlFragment)
                        .collect(Collectors.joining(" "))));
            }

            /**
             * Returns the outer wrapper's manager, so enum fields used in ON conditions resolve
             * against every alias registered on the query.
             */
            public TableAliasManager getTableAliasManager() {
                return WrapperSelectJoinBuilderImpl.this.getTableAliasManager();
            }
        }
    }
}
