/*
 * Builds a SQL condition list through a fluent API. Each method turns its arguments into one
 * condition item, hands it to the subclass through addConditionItem, and returns childThis so
 * calls can be chained. Each item except the one from or() is wrapped in AndConditionItem; or()
 * uses OrConditionItem instead. Methods that bind literal values pass getSqlParameterManager() to
 * their items. Methods that take a Consumer build a StandardSelectSql subquery that shares that
 * parameter manager and layers a fresh alias manager over getTableAliasManager(). nest() and or()
 * return inner condition objects that read the same managers and lead back to this builder through
 * endNest() and endOr().
 */
package org.brisaria.tool.sql.abs;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.common.FieldEnumResolverSupport;
import org.brisaria.tool.sql.common.HierarchyTableAliasManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.condition.AndConditionItem;
import org.brisaria.tool.sql.condition.BetweenBeginValueConditionItem;
import org.brisaria.tool.sql.condition.BetweenEndValueConditionItem;
import org.brisaria.tool.sql.condition.BetweenFieldConditionItem;
import org.brisaria.tool.sql.condition.BetweenValueConditionItem;
import org.brisaria.tool.sql.condition.CompareOperator;
import org.brisaria.tool.sql.condition.CompositeConditionItem;
import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.condition.ExpressionConditionItem;
import org.brisaria.tool.sql.condition.FieldConditionItem;
import org.brisaria.tool.sql.condition.FieldSubQueryConditionItem;
import org.brisaria.tool.sql.condition.FieldValueConditionItem;
import org.brisaria.tool.sql.condition.InConditionItem;
import org.brisaria.tool.sql.condition.InSubQueryConditionItem;
import org.brisaria.tool.sql.condition.IsNotNullConditionItem;
import org.brisaria.tool.sql.condition.IsNotNullSubQueryConditionItem;
import org.brisaria.tool.sql.condition.IsNullConditionItem;
import org.brisaria.tool.sql.condition.IsNullSubQueryConditionItem;
import org.brisaria.tool.sql.condition.LikeConditionItem;
import org.brisaria.tool.sql.condition.LikeType;
import org.brisaria.tool.sql.condition.NotBetweenBeginValueConditionItem;
import org.brisaria.tool.sql.condition.NotBetweenEndValueConditionItem;
import org.brisaria.tool.sql.condition.NotBetweenFieldConditionItem;
import org.brisaria.tool.sql.condition.NotBetweenValueConditionItem;
import org.brisaria.tool.sql.condition.NotInConditionItem;
import org.brisaria.tool.sql.condition.NotInSubQueryConditionItem;
import org.brisaria.tool.sql.condition.NotLikeConditionItem;
import org.brisaria.tool.sql.condition.OrConditionItem;
import org.brisaria.tool.sql.interfaces.Condition;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;
import org.brisaria.tool.sql.interfaces.SqlParameterManagerAware;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.interfaces.TableAliasManagerAware;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * 条件抽象基类。
 * <p>
 * 提供条件构建的通用实现，包括比较、Between、In、IS NULL、LIKE 等各种比较运算符。
 * </p>
 *
 * @param <C> 当前条件类型
 */
public abstract class AbstractCondition<C extends Condition<C>> extends CompositeSqlFragment implements Condition<C>,
        SqlParameterManagerAware, TableAliasManagerAware {

    /**
     * Holds this object cast to the concrete type C so every builder method can return the
     * subclass type for chaining. The cast is unchecked, so it only holds when a subclass is
     * declared as X extends AbstractCondition<X>. It is assigned while the base part of the object
     * is constructed and is final afterwards.
     */
    protected final C childThis = CastUtils.cast(this);

    /**
     * Compares two column expressions directly, so neither side becomes a bound parameter and both
     * strings go into the item as given. When condition is false nothing is added and the builder
     * is returned unchanged, which lets callers skip optional filters inline. The ne, lt, le, gt
     * and ge overloads that take two strings follow the same shape with another CompareOperator.
     */
    @Override
    public C eq(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField, CompareOperator.EQUAL)));
        }
        return childThis;
    }

    /**
     * Compares a column with the result of a subquery that the consumer writes. When condition is
     * false the consumer is never called and nothing is added.
     */
    @Override
    public C eq(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            // The subquery shares this builder's parameter manager, so values bound inside it go
            // to the same manager as the outer ones. Its aliases go to a fresh
            // SimpleTableAliasManager combined with the current manager through
            // HierarchyTableAliasManager.
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            // The consumer must finish writing the subquery here, because the fragment is built
            // exactly once on the next line; anything done to standardSelectSql afterwards is not
            // seen. If the consumer throws, no item is added.
            sqlBuilderConsumer.accept(standardSelectSql);
            // FieldSubQueryConditionItem receives the finished fragment rather than the builder
            // itself, together with the operator that distinguishes the eq, ne, lt, le, gt and ge
            // subquery overloads.
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.EQUAL)));
        }
        return childThis;
    }

    /**
     * Compares a column with a literal value. Unlike eq, the value is handed to
     * FieldValueConditionItem together with the parameter manager instead of being treated as a
     * field name. The neValue, ltValue, leValue, gtValue and geValue methods differ only in the
     * operator.
     */
    @Override
    public C eqValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(), leftField,
                    rightValue, CompareOperator.EQUAL)));
        }
        return childThis;
    }

    @Override
    public C ne(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField,
                    CompareOperator.NOT_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C ne(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.NOT_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C neValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(), leftField,
                    rightValue, CompareOperator.NOT_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C lt(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField,
                    CompareOperator.LESS_THAN)));
        }
        return childThis;
    }

    @Override
    public C lt(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.LESS_THAN)));
        }
        return childThis;
    }

    /**
     * Turns a field enum constant into a column name through FieldEnumResolverSupport, using this
     * builder's table alias manager. The single-argument Enum overloads of the like family go
     * through here before delegating to their String forms.
     */
    @Override
    public String resolveFieldName(final Enum<?> field) {
        return FieldEnumResolverSupport.resolveFieldName(getTableAliasManager(), field);
    }

    @Override
    public C ltValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(), leftField,
                    rightValue, CompareOperator.LESS_THAN)));
        }
        return childThis;
    }

    @Override
    public C le(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField,
                    CompareOperator.LESS_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C le(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.LESS_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C leValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(), leftField,
                    rightValue, CompareOperator.LESS_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C gt(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField,
                    CompareOperator.GREATER_THAN)));
        }
        return childThis;
    }

    @Override
    public C gt(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.GREATER_THAN)));
        }
        return childThis;
    }

    @Override
    public C gtValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(), leftField,
                    rightValue, CompareOperator.GREATER_THAN)));
        }
        return childThis;
    }

    @Override
    public C ge(final boolean condition, final String leftField, final String rightField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldConditionItem(leftField, rightField,
                    CompareOperator.GREATER_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C ge(final boolean condition, final String leftField,
                final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        if (condition) {
            StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                    new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
            sqlBuilderConsumer.accept(standardSelectSql);
            addConditionItem(new AndConditionItem(new FieldSubQueryConditionItem(leftField,
                    standardSelectSql.buildSqlFragment(), CompareOperator.GREATER_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    @Override
    public C geValue(final boolean condition, final String leftField, final Object rightValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new FieldValueConditionItem(getSqlParameterManager(),
                    leftField, rightValue, CompareOperator.GREATER_THAN_OR_EQUAL)));
        }
        return childThis;
    }

    /**
     * Checks a column against two other columns, so no value is bound. The three sibling methods
     * below mix fields and values: betweenBeginValue binds only the lower bound, betweenEndValue
     * only the upper bound, and betweenValue both, each passing the parameter manager along with
     * the values.
     */
    @Override
    public C between(final boolean condition, final String leftField, final String beginField, final String endField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new BetweenFieldConditionItem(leftField, beginField, endField)));
        }
        return childThis;
    }

    @Override
    public C betweenBeginValue(final boolean condition, final String leftField, final Object beginValue,
                               final String endField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new BetweenBeginValueConditionItem(getSqlParameterManager(),
                    leftField, beginValue, endField)));
        }
        return childThis;
    }

    @Override
    public C betweenEndValue(final boolean condition, final String leftField, final String beginField,
                             final Object endValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new BetweenEndValueConditionItem(getSqlParameterManager(),
                    leftField, beginField, endValue)));
        }
        return childThis;
    }

    @Override
    public C betweenValue(final boolean condition, final String leftField, final Object beginValue,
                          final Object endValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new BetweenValueConditionItem(getSqlParameterManager(), leftField,
                    beginValue, endValue)));
        }
        return childThis;
    }

    /**
     * These are the negated counterparts of the between methods. They take the same argument
     * shapes, and only the item class changes.
     */
    @Override
    public C notBetween(final boolean condition, final String leftField, final String beginField,
                        final String endField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new NotBetweenFieldConditionItem(leftField, beginField, endField)));
        }
        return childThis;
    }

    @Override
    public C notBetweenBeginValue(final boolean condition, final String leftField, final Object beginValue,
                                  final String endField) {
        if (condition) {
            addConditionItem(new AndConditionItem(new NotBetweenBeginValueConditionItem(getSqlParameterManager(),
                    leftField, beginValue, endField)));
        }
        return childThis;
    }

    @Override
    public C notBetweenEndValue(final boolean condition, final String leftField, final String beginField,
                                final Object endValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new NotBetweenEndValueConditionItem(getSqlParameterManager(),
                    leftField, beginField, endValue)));
        }
        return childThis;
    }

    @Override
    public C notBetweenValue(final boolean condition, final String leftField, final Object beginValue,
                             final Object endValue) {
        if (condition) {
            addConditionItem(new AndConditionItem(new NotBetweenValueConditionItem(getSqlParameterManager(),
                    leftField, beginValue, endValue)));
        }
        return childThis;
    }

    /**
     * This is the only in overload with a condition flag; the other in and notIn overloads below
     * add their item on every call. The varargs array is wrapped by Arrays.asList, so passing a
     * null array throws NullPointerException before anything is added.
     */
    @Override
    public C in(final boolean condition, final String leftField,
                final String... rightFields) {
        if (condition) {
            // The item receives the field list in its third argument and null in its fourth, the
            // slot that inValue uses for values. For in(true, "a.id", "b.id", "c.id") the item
            // gets leftField a.id and fields [b.id, c.id].
            addConditionItem(new AndConditionItem(new InConditionItem(
                    getSqlParameterManager(), leftField, Arrays.asList(rightFields), null)));
        }
        return childThis;
    }

    @Override
    public C in(final String leftField, final Collection<String> rightFields) {
        addConditionItem(new AndConditionItem(new InConditionItem(
                getSqlParameterManager(), leftField, rightFields, null)));
        return childThis;
    }

    /**
     * This is the only overload that hands both a field collection and a value collection to
     * InConditionItem; both are passed through as given.
     */
    @Override
    public C in(final String leftField, final Collection<String> rightFields,
                final Collection<?> rightValues) {
        addConditionItem(new AndConditionItem(new InConditionItem(
                getSqlParameterManager(), leftField, rightFields, rightValues)));
        return childThis;
    }

    /**
     * Builds an IN test against a subquery, set up the same way as the comparison subquery
     * methods. It has no condition flag, so the consumer is always called and an item is always
     * added.
     */
    @Override
    public C in(final String leftField, final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        addConditionItem(new AndConditionItem(new InSubQueryConditionItem(
                leftField, standardSelectSql.buildSqlFragment())));
        return childThis;
    }


    /**
     * Binds literal values through the parameter manager, with null in the field slot. Calling
     * inValue("a.status", 1, 2) gives the item the value list [1, 2].
     */
    @Override
    public C inValue(final String leftField, final Object... rightValues) {
        addConditionItem(new AndConditionItem(new InConditionItem(getSqlParameterManager(), leftField, null,
                Arrays.asList(rightValues))));
        return childThis;
    }

    /**
     * Java picks this overload at compile time when the argument's static type is a Collection.
     * The collection itself then becomes the value list, instead of a single element inside a
     * one-item varargs array.
     */
    @Override
    public C inValue(final String leftField, final Collection<?> rightValues) {
        addConditionItem(new AndConditionItem(new InConditionItem(getSqlParameterManager(), leftField, null,
                rightValues)));
        return childThis;
    }

    /**
     * The notIn family mirrors in with NotInConditionItem and uses the same field and value slots.
     */
    @Override
    public C notIn(final String leftField, final String... rightFields) {
        addConditionItem(new AndConditionItem(new NotInConditionItem(
                getSqlParameterManager(), leftField, Arrays.asList(rightFields), null)));
        return childThis;
    }

    @Override
    public C notIn(final String leftField, final Collection<String> rightFields) {
        addConditionItem(new AndConditionItem(new NotInConditionItem(
                getSqlParameterManager(), leftField, rightFields, null)));
        return childThis;
    }

    @Override
    public C notIn(final String leftField, final Collection<String> rightFields,
                   final Collection<?> rightValues) {
        addConditionItem(new AndConditionItem(new NotInConditionItem(
                getSqlParameterManager(), leftField, rightFields, rightValues)));
        return childThis;
    }

    /**
     * Uses the same subquery setup as in(leftField, consumer), so parameters written by the
     * consumer go to this builder's manager.
     */
    @Override
    public C notIn(final String leftField, final Consumer<StandardSelectSql> sqlBuilderConsumer) {
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        addConditionItem(new AndConditionItem(new NotInSubQueryConditionItem(leftField, standardSelectSql.buildSqlFragment())));
        return childThis;
    }

    @Override
    public C notInValue(final String leftField, final Object... rightValues) {
        addConditionItem(new AndConditionItem(new NotInConditionItem(getSqlParameterManager(), leftField, null,
                Arrays.asList(rightValues))));
        return childThis;
    }

    @Override
    public C notInValue(final String leftField, final Collection<?> rightValues) {
        addConditionItem(new AndConditionItem(new NotInConditionItem(getSqlParameterManager(), leftField, null,
                rightValues)));
        return childThis;
    }

    /**
     * Tests a single column for NULL. Nothing is bound, so no parameter manager is passed to the
     * item.
     */
    @Override
    public C isNull(final String field) {
        addConditionItem(new AndConditionItem(new IsNullConditionItem(field)));
        return childThis;
    }

    /**
     * Here the whole subquery is the operand of the null test; there is no left field, and the
     * consumer runs at once.
     */
    @Override
    public C isNull(Consumer<StandardSelectSql> sqlBuilderConsumer) {
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        addConditionItem(new AndConditionItem(new IsNullSubQueryConditionItem(standardSelectSql.buildSqlFragment())));
        return childThis;
    }

    @Override
    public C isNotNull(final String field) {
        addConditionItem(new AndConditionItem(new IsNotNullConditionItem(field)));
        return childThis;
    }

    @Override
    public C isNotNull(Consumer<StandardSelectSql> sqlBuilderConsumer) {
        StandardSelectSql standardSelectSql = new StandardSelectSql(getSqlParameterManager(),
                new HierarchyTableAliasManager(new SimpleTableAliasManager(), getTableAliasManager()));
        sqlBuilderConsumer.accept(standardSelectSql);
        addConditionItem(new AndConditionItem(new IsNotNullSubQueryConditionItem(standardSelectSql.buildSqlFragment())));
        return childThis;
    }

    /**
     * The like variants differ only in the LikeType they pass (LIKE, LIKE_LEFT or LIKE_RIGHT) and
     * in whether the item is a LikeConditionItem or a NotLikeConditionItem. The value is given to
     * the item together with the parameter manager.
     */
    @Override
    public C like(final String field, final String value) {
        addConditionItem(new AndConditionItem(new LikeConditionItem(getSqlParameterManager(), LikeType.LIKE, field,
                value)));
        return childThis;
    }

    /**
     * Resolves the enum to a column name first and then reuses the String form, so it adds exactly
     * the same item as a direct call with the resolved name.
     */
    @Override
    public C like(final Enum<?> field, final String value) {
        return like(resolveFieldName(field), value);
    }

    /**
     * Resolves the field together with the given table alias before delegating to the String form.
     */
    @Override
    public C like(final String tableAlias, final Enum<?> field, final String value) {
        return like(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C likeLeft(final String field, final String value) {
        addConditionItem(new AndConditionItem(new LikeConditionItem(getSqlParameterManager(), LikeType.LIKE_LEFT,
                field, value)));

        return childThis;
    }

    @Override
    public C likeLeft(final Enum<?> field, final String value) {
        return likeLeft(resolveFieldName(field), value);
    }

    @Override
    public C likeLeft(final String tableAlias, final Enum<?> field, final String value) {
        return likeLeft(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C likeRight(final String field, final String value) {
        addConditionItem(new AndConditionItem(new LikeConditionItem(getSqlParameterManager(), LikeType.LIKE_RIGHT,
                field, value)));

        return childThis;
    }

    @Override
    public C likeRight(final Enum<?> field, final String value) {
        return likeRight(resolveFieldName(field), value);
    }

    @Override
    public C likeRight(final String tableAlias, final Enum<?> field, final String value) {
        return likeRight(resolveFieldName(tableAlias, field), value);
    }

    /**
     * This is the negated like. LikeType.LIKE is passed to NotLikeConditionItem, so the pattern
     * kind and the negation are chosen by separate arguments.
     */
    @Override
    public C notLike(final String field, final String value) {
        addConditionItem(new AndConditionItem(new NotLikeConditionItem(getSqlParameterManager(),
                LikeType.LIKE, field, value)));
        return childThis;
    }

    @Override
    public C notLike(final Enum<?> field, final String value) {
        return notLike(resolveFieldName(field), value);
    }

    @Override
    public C notLike(final String tableAlias, final Enum<?> field, final String value) {
        return notLike(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C notLikeLeft(final String field, final String value) {
        addConditionItem(new AndConditionItem(new NotLikeConditionItem(
                getSqlParameterManager(), LikeType.LIKE_LEFT, field, value)));
        return childThis;
    }

    @Override
    public C notLikeLeft(final Enum<?> field, final String value) {
        return notLikeLeft(resolveFieldName(field), value);
    }

    @Override
    public C notLikeLeft(final String tableAlias, final Enum<?> field, final String value) {
        return notLikeLeft(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C notLikeRight(final String field, final String value) {
        addConditionItem(new AndConditionItem(new NotLikeConditionItem(
                getSqlParameterManager(), LikeType.LIKE_RIGHT, field, value)));
        return childThis;
    }

    @Override
    public C notLikeRight(final Enum<?> field, final String value) {
        return notLikeRight(resolveFieldName(field), value);
    }

    @Override
    public C notLikeRight(final String tableAlias, final Enum<?> field, final String value) {
        return notLikeRight(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C expression(final String expression, final Object... args) {
        // The expression's "{?}" placeholders are bound to args through the parameter manager, and
        // the item is always joined with AND.
        addConditionItem(new AndConditionItem(new ExpressionConditionItem(getSqlParameterManager(), expression, args)));
        return childThis;
    }

    /**
     * Opens a group that is joined to the outer list with AND. The composite item is added at
     * once, before the caller has put anything into the group, and it receives the nested object's
     * item list at that moment. The caller then adds conditions on the returned object and calls
     * endNest() to get back to this builder.
     */
    @Override
    public AbstractNestCondition<C> nest() {
        // NestConditionImpl is an inner class, so it reads its managers from this builder on every
        // call instead of holding its own.
        NestConditionImpl nestCondition = new NestConditionImpl();
        addConditionItem(new AndConditionItem(new CompositeConditionItem(nestCondition.getConditionItems())));
        return nestCondition;
    }

    /**
     * Works like nest(), but the group is wrapped in OrConditionItem, so it joins the items before
     * it with OR instead of AND; endOr() returns to this builder.
     */
    @Override
    public AbstractOrCondition<C> or() {
        OrConditionImpl orCondition = new OrConditionImpl();
        addConditionItem(new OrConditionItem(new CompositeConditionItem(orCondition.getConditionItems())));
        return orCondition;
    }

    /**
     * 添加条件项。
     *
     * @param conditionItem 条件项
     */
    protected abstract void addConditionItem(ConditionItem conditionItem);

    /**
     * Returns null at this level. Every binding and subquery method above uses whatever this
     * returns, and both inner classes below forward to it, so a subclass override also reaches
     * nested and OR groups.
     */
    @Override
    public SqlParameterManager getSqlParameterManager() {
        return null;
    }

    /**
     * Follows the same pattern for the alias manager, which resolveFieldName and each subquery's
     * HierarchyTableAliasManager read.
     */
    @Override
    public TableAliasManager getTableAliasManager() {
        return null;
    }

    /**
     * This is the group returned by nest(). Its endNest() returns the outer builder's childThis,
     * so chaining continues on the outer type C.
     */
    public class NestConditionImpl extends AbstractNestCondition<C> {

        @Override
        public C endNest() {
            return AbstractCondition.this.childThis;
        }

        /**
         * Forwards on each call instead of caching, so the group sees the outer builder's current
         * manager, including any subclass override.
         */
        @Override
        public SqlParameterManager getSqlParameterManager() {
            return AbstractCondition.this.getSqlParameterManager();
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            return AbstractCondition.this.getTableAliasManager();
        }
    }

    /**
     * This is the group returned by or(). It forwards both managers in the same way as
     * NestConditionImpl, and endOr() returns the outer childThis.
     */
    public class OrConditionImpl extends AbstractOrCondition<C> {

        @Override
        public C endOr() {
            return AbstractCondition.this.childThis;
        }

        @Override
        public SqlParameterManager getSqlParameterManager() {
            return AbstractCondition.this.getSqlParameterManager();
        }

        @Override
        public TableAliasManager getTableAliasManager() {
            return AbstractCondition.this.getTableAliasManager();
        }
    }
}
