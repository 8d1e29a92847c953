/*
 * Maps the project's condition-building API onto a MyBatis-Plus AbstractWrapper whose columns are
 * plain strings. Most operators come in three overloads. The String one converts the name with
 * convertToDbFieldName and calls the wrapper. The Enum and alias-plus-Enum ones ask the subclass's
 * resolveFieldName for a name and then route through the String overload. Each call returns
 * childThis so conditions chain. Grouped blocks (or, and, nested with a consumer) let MyBatis-Plus
 * create an inner wrapper, which the subclass's instance method wraps so the caller uses the same
 * API inside the parentheses.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.interfaces.Join;
import com.baomidou.mybatisplus.core.conditions.interfaces.Nested;
import com.baomidou.mybatisplus.core.toolkit.Assert;

import java.util.Collection;
import java.util.function.Consumer;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.mybatisplus.AbstractConditionOperations;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * C is the concrete subclass type returned for chaining, and E is the entity type of the wrapped
 * MyBatis-Plus wrapper.
 */
public abstract class AbstractMybatisPlusConditionOperations<C, E> extends AbstractConditionOperations<C> {
    /**
     * Every condition at this level is appended here. Grouped blocks write into the inner wrapper
     * handed to instance(), not into this one.
     */
    protected final AbstractWrapper<E, String, ?> wrapper;

    protected AbstractMybatisPlusConditionOperations(AbstractWrapper<E, String, ?> wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Exposes the wrapper through its Join view. apply, exists, notExists and or() are reached
     * through this view.
     */
    protected Join<?> getJoin() {
        return wrapper;
    }

    /**
     * AbstractWrapper is a Nested of its own concrete type, which is always a Wrapper of E.
     */
    protected Nested<Wrapper<E>, Wrapper<E>> getNested() {
        return CastUtils.cast(wrapper);
    }

    /**
     * Subclasses turn an enum constant into a column name, optionally qualified by a table alias.
     * The result is then treated like a caller-supplied String field.
     */
    public abstract String resolveFieldName(Enum<?> field);

    public abstract String resolveFieldName(String tableAlias, Enum<?> field);

    /**
     * Used on every String field before it reaches the wrapper, including names already produced
     * by resolveFieldName.
     */
    protected String convertToDbFieldName(String field) {
        return NamingCase.toUnderlineCase(field);
    }


    /**
     * Pattern shared by the operators below: the String overload converts the name and appends the
     * condition to the wrapper, which joins it to the previous one with AND unless or() was called
     * just before.
     */
    @Override
    public C eq(String field, Object value) {
        wrapper.eq(convertToDbFieldName(field), value);
        return childThis;
    }


    @Override
    public C ne(String field, Object value) {
        wrapper.ne(convertToDbFieldName(field), value);
        return childThis;
    }

    /**
     * Because the resolved name goes through the String overload, it is converted a second time.
     * An enum mapping must therefore return a name that convertToDbFieldName leaves usable.
     */
    @Override
    public C ne(Enum<?> field, Object value) {
        return ne(resolveFieldName(field), value);
    }

    @Override
    public C ne(String tableAlias, Enum<?> field, Object value) {
        return ne(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C gt(String field, Object value) {
        wrapper.gt(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C gt(Enum<?> field, Object value) {
        return gt(resolveFieldName(field), value);
    }

    @Override
    public C gt(String tableAlias, Enum<?> field, Object value) {
        return gt(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C ge(String field, Object value) {
        wrapper.ge(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C ge(Enum<?> field, Object value) {
        return ge(resolveFieldName(field), value);
    }

    @Override
    public C ge(String tableAlias, Enum<?> field, Object value) {
        return ge(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C lt(String field, Object value) {
        wrapper.lt(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C lt(Enum<?> field, Object value) {
        return lt(resolveFieldName(field), value);
    }

    @Override
    public C lt(String tableAlias, Enum<?> field, Object value) {
        return lt(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C le(String field, Object value) {
        wrapper.le(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C le(Enum<?> field, Object value) {
        return le(resolveFieldName(field), value);
    }

    @Override
    public C le(String tableAlias, Enum<?> field, Object value) {
        return le(resolveFieldName(tableAlias, field), value);
    }

    /**
     * The bounds are passed in the order given, leftValue as the lower and rightValue as the upper
     * end.
     */
    @Override
    public C between(String field, Object leftValue, Object rightValue) {
        wrapper.between(convertToDbFieldName(field), leftValue, rightValue);
        return childThis;
    }

    @Override
    public C between(Enum<?> field, Object leftValue, Object rightValue) {
        return between(resolveFieldName(field), leftValue, rightValue);
    }

    @Override
    public C between(String tableAlias, Enum<?> field, Object leftValue, Object rightValue) {
        return between(resolveFieldName(tableAlias, field), leftValue, rightValue);
    }

    @Override
    public C notBetween(String field, Object leftValue, Object rightValue) {
        wrapper.notBetween(convertToDbFieldName(field), leftValue, rightValue);
        return childThis;
    }

    @Override
    public C notBetween(Enum<?> field, Object leftValue, Object rightValue) {
        return notBetween(resolveFieldName(field), leftValue, rightValue);
    }

    @Override
    public C notBetween(String tableAlias, Enum<?> field, Object leftValue, Object rightValue) {
        return notBetween(resolveFieldName(tableAlias, field), leftValue, rightValue);
    }

    @Override
    public C like(String field, Object value) {
        wrapper.like(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C like(Enum<?> field, Object value) {
        return like(resolveFieldName(field), value);
    }

    @Override
    public C like(String tableAlias, Enum<?> field, Object value) {
        return like(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C notLike(String field, Object value) {
        wrapper.notLike(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C notLike(Enum<?> field, Object value) {
        return notLike(resolveFieldName(field), value);
    }

    @Override
    public C notLike(String tableAlias, Enum<?> field, Object value) {
        return notLike(resolveFieldName(tableAlias, field), value);
    }

    /**
     * MyBatis-Plus puts the wildcard before the value for likeLeft ('%value') and after it for
     * likeRight ('value%').
     */
    @Override
    public C likeLeft(String field, Object value) {
        wrapper.likeLeft(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C likeLeft(Enum<?> field, Object value) {
        return likeLeft(resolveFieldName(field), value);
    }

    @Override
    public C likeLeft(String tableAlias, Enum<?> field, Object value) {
        return likeLeft(resolveFieldName(tableAlias, field), value);
    }

    @Override
    public C likeRight(String field, Object value) {
        wrapper.likeRight(convertToDbFieldName(field), value);
        return childThis;
    }

    @Override
    public C likeRight(Enum<?> field, Object value) {
        return likeRight(resolveFieldName(field), value);
    }

    @Override
    public C likeRight(String tableAlias, Enum<?> field, Object value) {
        return likeRight(resolveFieldName(tableAlias, field), value);
    }


    /**
     * The Collection and varargs forms are separate overloads, and each Enum variant resolves the
     * name and calls the String form of its own kind.
     */
    @Override
    public C in(String field, Collection<?> values) {
        wrapper.in(convertToDbFieldName(field), values);
        return childThis;
    }

    @Override
    public C in(Enum<?> field, Collection<?> values) {
        return in(resolveFieldName(field), values);
    }

    @Override
    public C in(String tableAlias, Enum<?> field, Collection<?> values) {
        return in(resolveFieldName(tableAlias, field), values);
    }

    @Override
    public C in(String field, Object... values) {
        wrapper.in(convertToDbFieldName(field), values);
        return childThis;
    }

    @Override
    public C in(Enum<?> field, Object... values) {
        return in(resolveFieldName(field), values);
    }

    @Override
    public C in(String tableAlias, Enum<?> field, Object... values) {
        return in(resolveFieldName(tableAlias, field), values);
    }


    @Override
    public C notIn(String field, Collection<?> values) {
        wrapper.notIn(convertToDbFieldName(field), values);
        return childThis;
    }

    @Override
    public C notIn(Enum<?> field, Collection<?> values) {
        return notIn(resolveFieldName(field), values);
    }

    @Override
    public C notIn(String tableAlias, Enum<?> field, Collection<?> values) {
        return notIn(resolveFieldName(tableAlias, field), values);
    }


    @Override
    public C notIn(String field, Object... values) {
        wrapper.notIn(convertToDbFieldName(field), values);
        return childThis;
    }

    @Override
    public C notIn(Enum<?> field, Object... values) {
        return notIn(resolveFieldName(field), values);
    }

    @Override
    public C notIn(String tableAlias, Enum<?> field, Object... values) {
        return notIn(resolveFieldName(tableAlias, field), values);
    }

    /**
     * Unlike the other *Sql operators, this one is built with wrapper.apply from the template
     * "{}=({})". For example, field "age" with "select max(age) from u" gives "age=(select
     * max(age) from u)". sqlValue is inserted into the SQL text as is, not bound as a parameter.
     */
    @Override
    public C eqSql(String field, String sqlValue) {
        wrapper.apply(StrFormatter.format("{}=({})", convertToDbFieldName(field), sqlValue));
        return childThis;
    }

    @Override
    public C eqSql(Enum<?> field, String sqlValue) {
        return eqSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C eqSql(String tableAlias, Enum<?> field, String sqlValue) {
        return eqSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    /**
     * The remaining *Sql operators hand the raw SQL fragment to the matching wrapper method, which
     * places it as the right-hand side or the IN list.
     */
    @Override
    public C gtSql(String field, String sqlValue) {
        wrapper.gtSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C gtSql(Enum<?> field, String sqlValue) {
        return gtSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C gtSql(String tableAlias, Enum<?> field, String sqlValue) {
        return gtSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C geSql(String field, String sqlValue) {
        wrapper.geSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C geSql(Enum<?> field, String sqlValue) {
        return geSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C geSql(String tableAlias, Enum<?> field, String sqlValue) {
        return geSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C ltSql(String field, String sqlValue) {
        wrapper.ltSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C ltSql(Enum<?> field, String sqlValue) {
        return ltSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C ltSql(String tableAlias, Enum<?> field, String sqlValue) {
        return ltSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C leSql(String field, String sqlValue) {
        wrapper.leSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C leSql(Enum<?> field, String sqlValue) {
        return leSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C leSql(String tableAlias, Enum<?> field, String sqlValue) {
        return leSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C inSql(String field, String sqlValue) {
        wrapper.inSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C inSql(Enum<?> field, String sqlValue) {
        return inSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C inSql(String tableAlias, Enum<?> field, String sqlValue) {
        return inSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C notInSql(String field, String sqlValue) {
        wrapper.notInSql(convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    @Override
    public C notInSql(Enum<?> field, String sqlValue) {
        return notInSql(resolveFieldName(field), sqlValue);
    }

    @Override
    public C notInSql(String tableAlias, Enum<?> field, String sqlValue) {
        return notInSql(resolveFieldName(tableAlias, field), sqlValue);
    }

    @Override
    public C isNull(String field) {
        wrapper.isNull(convertToDbFieldName(field));
        return childThis;
    }

    @Override
    public C isNull(Enum<?> field) {
        return isNull(resolveFieldName(field));
    }

    @Override
    public C isNull(String tableAlias, Enum<?> field) {
        return isNull(resolveFieldName(tableAlias, field));
    }

    @Override
    public C isNotNull(String field) {
        wrapper.isNotNull(convertToDbFieldName(field));
        return childThis;
    }

    @Override
    public C isNotNull(Enum<?> field) {
        return isNotNull(resolveFieldName(field));
    }

    @Override
    public C isNotNull(String tableAlias, Enum<?> field) {
        return isNotNull(resolveFieldName(tableAlias, field));
    }


    /**
     * Appends sqlValue through MyBatis-Plus apply, where placeholders such as {0} are bound to
     * values in order. The field name is not converted here.
     */
    @Override
    public C expression(String sqlValue, Object... values) {
        getJoin().apply(sqlValue, values);
        return childThis;
    }


    /**
     * Adds an EXISTS (sqlValue) condition, with the same placeholder binding as expression.
     */
    @Override
    public C exists(String sqlValue, Object... values) {
        getJoin().exists(sqlValue, values);
        return childThis;
    }

    @Override
    public C notExists(String sqlValue, Object... values) {
        getJoin().notExists(sqlValue, values);
        return childThis;
    }

    /**
     * Runs the consumer on this same instance without adding parentheses, unlike and or nested. A
     * null consumer fails the assertion before anything is appended.
     */
    @Override
    public C apply(Consumer<C> actionConsumer) {
        Assert.notNull(actionConsumer, "Action消费器不能为空");
        actionConsumer.accept(childThis);
        return childThis;
    }

    /**
     * Must return a C that writes into the given wrapper. If it writes into this.wrapper instead,
     * conditions meant for a group end up outside its parentheses.
     */
    protected abstract C instance(Wrapper<E> wrapper);

    /**
     * Makes only the next appended condition join with OR instead of AND.
     */
    @Override
    public C or() {
        getJoin().or();
        return childThis;
    }


    /**
     * MyBatis-Plus passes a fresh inner wrapper to the lambda. That wrapper is wrapped by instance
     * so the consumer's conditions are rendered as OR ( ... ).
     */
    @Override
    public C or(Consumer<C> consumer) {
        getNested().or(wp -> {
            C child = instance(wp);
            consumer.accept(child);
        });
        return childThis;
    }

    /**
     * Same as or(consumer), but the group is joined with AND ( ... ).
     */
    @Override
    public C and(Consumer<C> consumer) {
        getNested().and(wp -> {
            C child = instance(wp);
            consumer.accept(child);
        });
        return childThis;
    }


    /**
     * Wraps the consumer's conditions in parentheses, joined to the preceding condition by AND, or
     * by OR right after or().
     */
    @Override
    public C nested(Consumer<C> consumer) {
        getNested().nested(wp -> {
            C child = instance(wp);
            consumer.accept(child);
        });
        return childThis;
    }


}
