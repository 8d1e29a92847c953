/*
 * Adapts a MyBatis-Plus AbstractWrapper to the project's fluent Condition API. Field-based methods
 * turn the given property name into a column name through convertToDbFieldName, forward the clause
 * to the wrapper, and return childThis so calls chain in the subclass type. Grouping methods (and,
 * nested) get a nested wrapper from MyBatis-Plus and build a new subclass instance around it
 * through instance, then pass that instance to the caller's consumer. Every call changes the one
 * shared wrapper, so the order of calls is the order of the clauses, and a false condition flag
 * adds nothing.
 */
package org.brisaria.tool.sql.mybatisplus.conditions;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.interfaces.Join;
import com.baomidou.mybatisplus.core.conditions.interfaces.Nested;

import java.util.Collection;
import java.util.function.Consumer;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.conditions.Condition;

/**
 * @param <E> 实体类
 */
public abstract class AbstractMybatisPlusCondition<Children, E> implements Condition<Children> {

    /**
     * Unchecked cast that holds only when a subclass picks a Children type that it implements
     * itself. UpdateMybatisPlusCondition, for example, uses UpdateCondition<Integer>.
     */
    protected final Children childThis = (Children) this;
    /**
     * Shared, mutable builder that every clause is appended to. Its String column type means
     * columns are passed as plain names, not lambda references.
     */
    protected final AbstractWrapper<E, String, ?> wrapper;

    protected AbstractMybatisPlusCondition(
            AbstractWrapper<E, String, ?> wrapper
    ) {
        this.wrapper = wrapper;
    }




    /**
     * Lets grouping callbacks write into the nested wrapper instead of the outer one. Subclasses
     * must return an object whose wrapper is nestedWrapper.
     */
    protected abstract Children instance(Wrapper<E> nestedWrapper);

    /**
     * Same wrapper object, seen through the Join interface for raw SQL, exists and OR connectors.
     */
    protected Join<?> getJoin() {
        return wrapper;
    }

    /**
     * Same wrapper object, seen through the Nested interface, so and/nested groups get a
     * Wrapper<E> to fill.
     */
    protected Nested<Wrapper<E>, Wrapper<E>> getNested() {
        return wrapper;
    }


    /**
     * The one place where property names become column names. It is protected and non-final, so a
     * subclass can change the mapping for every field-based method at once.
     */
    protected String convertToDbFieldName(String field) {
        return NamingCase.toUnderlineCase(field);
    }


    public Children eq(boolean condition, String field, Object value) {
        wrapper.eq(condition, convertToDbFieldName(field), value);
        return childThis;
    }

    /**
     * Builds the fragment column=(sqlValue) and appends it through apply. sqlValue goes in as
     * written, and the parentheses let it be a subquery.
     */
    public Children eqSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            wrapper.apply(StrFormatter.format("{}=({})", convertToDbFieldName(field), sqlValue));
        }
        return childThis;
    }


    /**
     * The consumer runs only when condition is true, and only inside the lambda. The child it
     * receives writes into the parenthesised AND group, not the outer wrapper.
     */
    public Children and(boolean condition, Consumer<Children> consumer) {
        if (condition){
            getNested().and(nestedWrapper -> {
                var child = instance(nestedWrapper);
                consumer.accept(child);
            });
        }
        return childThis;
    }

    /**
     * Runs the consumer on this same object, adding no grouping. It is a way to apply a block of
     * clauses only when condition holds.
     */
    public Children apply(boolean condition, Consumer<Children> actionConsumer) {
        if (condition){
            actionConsumer.accept(childThis);
        }
        return childThis;
    }


    /**
     * The flag is checked here instead of being passed to the wrapper, so a false condition skips
     * the call completely.
     */
    public Children between(boolean condition, String field, Object leftValue, Object rightValue) {
        if (condition){
            wrapper.between(convertToDbFieldName(field), leftValue, rightValue);
        }
        return childThis;
    }


    /**
     * sqlValue and its values go to the wrapper's exists unchanged. Fields are not converted here
     * because the argument is SQL text.
     */
    public Children exists(boolean condition, String sqlValue, Object... values) {
        getJoin().exists(condition, sqlValue, values);
        return childThis;
    }

    /**
     * Appends a raw SQL fragment through Join.apply, with values bound to its placeholders.
     */
    public Children expression(boolean condition, String sqlValue, Object... values) {
        getJoin().apply(condition, sqlValue, values);
        return childThis;
    }


    public Children ge(boolean condition, String field, Object value) {
        wrapper.ge(condition, convertToDbFieldName(field), value);
        return childThis;
    }

    public Children geSql(boolean condition, String field, String sqlValue) {
        wrapper.geSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }


    public Children gt(boolean condition, String field, Object value) {
        wrapper.gt(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    public Children in(boolean condition, String field, Collection<?> values) {
        wrapper.in(condition, convertToDbFieldName(field), values);
        return childThis;
    }

    /**
     * Varargs overload, separate from the Collection overload above so that either form is
     * forwarded to the matching wrapper method.
     */
    public Children in(boolean condition, String field, Object... values) {
        wrapper.in(condition, convertToDbFieldName(field), values);
        return childThis;
    }

    public Children isNotNull(boolean condition, String field) {
        wrapper.isNotNull(condition, convertToDbFieldName(field));
        return childThis;
    }

    public Children inSql(boolean condition, String field, String sqlValue) {
        wrapper.inSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }

    public Children gtSql(boolean condition, String field, String sqlValue) {
        wrapper.gtSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }


    public Children le(boolean condition, String field, Object value) {
        wrapper.le(condition, convertToDbFieldName(field), value);
        return childThis;
    }

    public Children leSql(boolean condition, String field, String sqlValue) {
        wrapper.leSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }


    public Children like(boolean condition, String field, Object value) {
        wrapper.like(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    public Children likeLeft(boolean condition, String field, Object value) {
        wrapper.likeLeft(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    public Children likeRight(boolean condition, String field, Object value) {
        wrapper.likeRight(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    public Children lt(boolean condition, String field, Object value) {
        wrapper.lt(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    public Children ltSql(boolean condition, String field, String sqlValue) {
        wrapper.ltSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }


    public Children ne(boolean condition, String field, Object value) {
        wrapper.ne(condition, convertToDbFieldName(field), value);
        return childThis;
    }


    /**
     * Same flow as and, but the group is opened with Nested.nested.
     */
    public Children nested(boolean condition, Consumer<Children> consumer) {
        if (condition){
            getNested().nested(nestedWrapper -> {
                var child = instance(nestedWrapper);
                consumer.accept(child);
            });
        }
        return childThis;
    }


    public Children notBetween(boolean condition, String field, Object leftValue, Object rightValue) {
        wrapper.notBetween(condition, convertToDbFieldName(field), leftValue, rightValue);
        return childThis;
    }


    public Children isNull(boolean condition, String field) {
        wrapper.isNull(condition, convertToDbFieldName(field));
        return childThis;
    }


    public Children notExists(boolean condition, String sqlValue, Object... values) {
        getJoin().notExists(condition, sqlValue, values);
        return childThis;
    }


    public Children notIn(boolean condition, String field, Collection<?> values) {
        wrapper.notIn(condition, convertToDbFieldName(field), values);
        return childThis;
    }


    public Children notIn(boolean condition, String field, Object... values) {
        wrapper.notIn(condition, convertToDbFieldName(field), values);
        return childThis;
    }


    public Children notInSql(boolean condition, String field, String sqlValue) {
        wrapper.notInSql(condition, convertToDbFieldName(field), sqlValue);
        return childThis;
    }


    public Children notLike(boolean condition, String field, Object value) {
        wrapper.notLike(condition,convertToDbFieldName(field), value);
        return childThis;
    }


    /**
     * Adds the OR connector only when condition is true. Otherwise the next clause stays joined
     * with AND.
     */
    public Children or(boolean condition) {
        if (condition){
            or();
        }
        return childThis;
    }


    /**
     * Join.or makes the next clause join with OR instead of the default AND. It affects the
     * order-dependent state of the shared wrapper.
     */
    public Children or() {
        getJoin().or();
        return childThis;
    }


    /**
     * Delegates to the single-argument or(consumer) only when condition is true and returns its
     * result. Otherwise nothing is added.
     */
    public Children or(boolean condition, Consumer<Children> consumer) {
        if (condition){
            return or(consumer);
        }
        return childThis;
    }
}
