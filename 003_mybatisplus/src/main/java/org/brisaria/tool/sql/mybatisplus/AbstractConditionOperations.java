/*
 * Adds an on/off flag to every condition-building call of the fluent ConditionOperations API, so
 * callers can chain optional filters without if-blocks. Each flagged method passes its remaining
 * arguments to the overload of the same name without the flag when the flag is true, and otherwise
 * returns childThis with nothing added. No conditions are recorded here; the overloads it forwards
 * to do that work. Fields can be named by String, by enum constant, or by table alias plus enum
 * constant. For example, eq(name != null, "name", name) adds an equality test only when name is
 * set.
 */
package org.brisaria.tool.sql.mybatisplus;

import java.util.Collection;
import java.util.function.Consumer;

import org.brisaria.tool.sql.singular.facade.ConditionOperations;

/**
 * C is the concrete builder type that every method returns, so a chain keeps the subclass's own
 * methods in view; subclasses are expected to pass themselves as C.
 */
public abstract class AbstractConditionOperations<C> implements ConditionOperations<C> {
    /**
     * The cast is unchecked, because C is erased at runtime, so nothing fails here if a subclass
     * names some other type as C. A mismatch surfaces later as a ClassCastException where the
     * caller uses the returned value as that type. It is the value every flagged method returns
     * when its flag is false.
     */
    protected final C childThis = (C) this;

    /**
     * Java evaluates all arguments before the call, so the flag does not protect the value
     * expression. eq(obj != null, "x", obj.getX()) still throws a NullPointerException when obj is
     * null. Only the recording of the condition is skipped.
     */
    @Override
    public C eq(boolean condition, String field, Object value) {
        if (condition) {
            return eq(field, value);
        } else {
            return childThis;
        }
    }

    /**
     * Same guard, with the column given as an enum constant. A bare null literal as the field
     * matches both this and the String overload, and neither is more specific, so it does not
     * compile without a cast.
     */
    @Override
    public C eq(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return eq(field, value);
        } else {
            return childThis;
        }
    }

    /**
     * Forwards the alias and the enum field unchanged to the three-argument eq. Nothing here
     * checks or combines the alias; a false flag ignores the alias entirely.
     */
    public C eq(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return eq(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    /**
     * Same guard for the not-equal test. The variants that follow repeat the String, enum and
     * alias forms for each operator.
     */
    @Override
    public C ne(boolean condition, String field, Object value) {
        if (condition) {
            return ne(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C ne(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return ne(field, value);
        } else {
            return childThis;
        }
    }

    public C ne(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return ne(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    /**
     * Greater-than, guarded the same way. The gt, ge, lt and le groups differ only in the overload
     * they call, so a change to the guard pattern must be copied into all of them.
     */
    @Override
    public C gt(boolean condition, String field, Object value) {
        if (condition) {
            return gt(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C gt(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return gt(field, value);
        } else {
            return childThis;
        }
    }

    /**
     * As with every alias form here, the flag is the only test, so an empty or null alias is still
     * forwarded when the flag is true.
     */
    public C gt(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return gt(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C ge(boolean condition, String field, Object value) {
        if (condition) {
            return ge(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C ge(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return ge(field, value);
        } else {
            return childThis;
        }
    }

    public C ge(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return ge(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C lt(boolean condition, String field, Object value) {
        if (condition) {
            return lt(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C lt(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return lt(field, value);
        } else {
            return childThis;
        }
    }

    public C lt(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return lt(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C le(boolean condition, String field, Object value) {
        if (condition) {
            return le(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C le(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return le(field, value);
        } else {
            return childThis;
        }
    }

    public C le(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return le(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    /**
     * The Sql variants take the right-hand side as a String rather than an Object, so the value
     * reaches the unflagged overload as text, as given.
     */
    @Override
    public C eqSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return eqSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C eqSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return eqSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C eqSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return eqSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    /**
     * Both bounds are forwarded in the order received, lower first. A false flag drops the whole
     * range; there is no way to apply just one bound through this call.
     */
    @Override
    public C between(boolean condition, String field, Object leftValue, Object rightValue) {
        if (condition) {
            return between(field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C between(boolean condition, Enum<?> field, Object leftValue, Object rightValue) {
        if (condition) {
            return between(field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    public C between(boolean condition, String tableAlias, Enum<?> field, Object leftValue, Object rightValue) {
        if (condition) {
            return between(tableAlias, field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    /**
     * Mirrors between, and uses the same bound order when forwarding to notBetween.
     */
    @Override
    public C notBetween(boolean condition, String field, Object leftValue, Object rightValue) {
        if (condition) {
            return notBetween(field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C notBetween(boolean condition, Enum<?> field, Object leftValue, Object rightValue) {
        if (condition) {
            return notBetween(field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    public C notBetween(boolean condition, String tableAlias, Enum<?> field, Object leftValue, Object rightValue) {
        if (condition) {
            return notBetween(tableAlias, field, leftValue, rightValue);
        } else {
            return childThis;
        }
    }

    /**
     * The value is forwarded as received. Any wildcard handling belongs to the unflagged like
     * overload, not to this guard.
     */
    @Override
    public C like(boolean condition, String field, Object value) {
        if (condition) {
            return like(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C like(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return like(field, value);
        } else {
            return childThis;
        }
    }

    public C like(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return like(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C notLike(boolean condition, String field, Object value) {
        if (condition) {
            return notLike(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C notLike(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return notLike(field, value);
        } else {
            return childThis;
        }
    }

    public C notLike(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return notLike(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    /**
     * The likeLeft and likeRight groups follow the same guard as like, each calling its own
     * unflagged counterpart.
     */
    @Override
    public C likeLeft(boolean condition, String field, Object value) {
        if (condition) {
            return likeLeft(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C likeLeft(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return likeLeft(field, value);
        } else {
            return childThis;
        }
    }

    public C likeLeft(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            likeLeft(tableAlias, field, value);
        }
        return childThis;
    }

    @Override
    public C likeRight(boolean condition, String field, Object value) {
        if (condition) {
            return likeRight(field, value);
        } else {
            return childThis;
        }
    }

    @Override
    public C likeRight(boolean condition, Enum<?> field, Object value) {
        if (condition) {
            return likeRight(field, value);
        } else {
            return childThis;
        }
    }

    public C likeRight(boolean condition, String tableAlias, Enum<?> field, Object value) {
        if (condition) {
            return likeRight(tableAlias, field, value);
        } else {
            return childThis;
        }
    }

    /**
     * The guard looks only at the flag, not at the collection. in(true, "id", emptyList) still
     * forwards the empty list, so callers who want to skip empty inputs should pass
     * !values.isEmpty() as the flag.
     */
    @Override
    public C in(boolean condition, String field, Collection<?> values) {
        if (condition) {
            return in(field, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C in(boolean condition, Enum<?> field, Collection<?> values) {
        if (condition) {
            return in(field, values);
        } else {
            return childThis;
        }
    }

    public C in(boolean condition, String tableAlias, Enum<?> field, Collection<?> values) {
        if (condition) {
            return in(tableAlias, field, values);
        } else {
            return childThis;
        }
    }

    /**
     * A Collection argument binds to the Collection overload above, because Java matches
     * fixed-arity candidates before expanding varargs. Inside, values is already an Object[], so
     * it matches the unflagged varargs in directly and is passed on as the same array rather than
     * wrapped in another.
     */
    @Override
    public C in(boolean condition, String field, Object... values) {
        if (condition) {
            return in(field, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C in(boolean condition, Enum<?> field, Object... values) {
        if (condition) {
            return in(field, values);
        } else {
            return childThis;
        }
    }

    public C in(boolean condition, String tableAlias, Enum<?> field, Object... values) {
        if (condition) {
            return in(tableAlias, field, values);
        } else {
            return childThis;
        }
    }

    /**
     * notIn repeats the in pattern: Collection and varargs forms, each in String, enum and alias
     * variants, with the same overload resolution.
     */
    @Override
    public C notIn(boolean condition, String field, Collection<?> values) {
        if (condition) {
            return notIn(field, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C notIn(boolean condition, Enum<?> field, Collection<?> values) {
        if (condition) {
            return notIn(field, values);
        } else {
            return childThis;
        }
    }

    public C notIn(boolean condition, String tableAlias, Enum<?> field, Collection<?> values) {
        if (condition) {
            return notIn(tableAlias, field, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C notIn(boolean condition, String field, Object... values) {
        if (condition) {
            return notIn(field, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C notIn(boolean condition, Enum<?> field, Object... values) {
        if (condition) {
            return notIn(field, values);
        } else {
            return childThis;
        }
    }

    public C notIn(boolean condition, String tableAlias, Enum<?> field, Object... values) {
        if (condition) {
            return notIn(tableAlias, field, values);
        } else {
            return childThis;
        }
    }

    /**
     * gtSql, geSql, ltSql and leSql take a String value like eqSql and forward it unchanged when
     * the flag is true.
     */
    @Override
    public C gtSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return gtSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C gtSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return gtSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C gtSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return gtSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C geSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return geSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C geSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return geSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C geSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return geSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C ltSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return ltSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C ltSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return ltSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C ltSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return ltSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C leSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return leSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C leSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return leSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C leSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return leSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    /**
     * inSql and notInSql take a single String in place of a list of values, so they never go
     * through the Collection or varargs overloads.
     */
    @Override
    public C inSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return inSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C inSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return inSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C inSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return inSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C notInSql(boolean condition, String field, String sqlValue) {
        if (condition) {
            return notInSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    @Override
    public C notInSql(boolean condition, Enum<?> field, String sqlValue) {
        if (condition) {
            return notInSql(field, sqlValue);
        } else {
            return childThis;
        }
    }

    public C notInSql(boolean condition, String tableAlias, Enum<?> field, String sqlValue) {
        if (condition) {
            return notInSql(tableAlias, field, sqlValue);
        } else {
            return childThis;
        }
    }

    /**
     * Takes no value, so the flag and the field are the only inputs; the unflagged isNull does all
     * the work.
     */
    @Override
    public C isNull(boolean condition, String field) {
        if (condition) {
            return isNull(field);
        } else {
            return childThis;
        }
    }

    @Override
    public C isNull(boolean condition, Enum<?> field) {
        if (condition) {
            return isNull(field);
        } else {
            return childThis;
        }
    }

    /**
     * The alias form of isNull forwards the alias and enum field as they are. isNotNull below
     * follows the same shape.
     */
    public C isNull(boolean condition, String tableAlias, Enum<?> field) {
        if (condition) {
            return isNull(tableAlias, field);
        } else {
            return childThis;
        }
    }

    @Override
    public C isNotNull(boolean condition, String field) {
        if (condition) {
            return isNotNull(field);
        } else {
            return childThis;
        }
    }

    @Override
    public C isNotNull(boolean condition, Enum<?> field) {
        if (condition) {
            return isNotNull(field);
        } else {
            return childThis;
        }
    }

    public C isNotNull(boolean condition, String tableAlias, Enum<?> field) {
        if (condition) {
            return isNotNull(tableAlias, field);
        } else {
            return childThis;
        }
    }

    /**
     * The varargs values pass through as one array, as in the in overloads, so the unflagged
     * expression receives the same Object[] the caller supplied.
     */
    @Override
    public C expression(boolean condition, String sqlValue, Object... values) {
        if (condition) {
            return expression(sqlValue, values);
        } else {
            return childThis;
        }
    }


    /**
     * exists and notExists share the expression signature and forward sqlValue and the value array
     * unchanged when the flag is true.
     */
    @Override
    public C exists(boolean condition, String sqlValue, Object... values) {
        if (condition) {
            return exists(sqlValue, values);
        } else {
            return childThis;
        }
    }

    @Override
    public C notExists(boolean condition, String sqlValue, Object... values) {
        if (condition) {
            return notExists(sqlValue, values);
        } else {
            return childThis;
        }
    }

    /**
     * When the flag is false the consumer is never invoked, so any work or side effects inside it
     * are skipped too. When true, the consumer is handed to apply unchanged.
     */
    @Override
    public C apply(boolean condition, Consumer<C> actionConsumer) {
        if (condition) {
            return apply(actionConsumer);
        } else {
            return childThis;
        }
    }

    /**
     * The only flagged method without a field or value. It calls or() only when the flag is true,
     * so a false flag leaves the surrounding conditions joined as before.
     */
    @Override
    public C or(boolean condition) {
        if (condition) {
            return or();
        }
        return childThis;
    }

    /**
     * As with apply, a false flag means the consumer is never called, so conditions it would add
     * are lost as a group, not one by one.
     */
    @Override
    public C or(boolean condition, Consumer<C> consumer) {
        if (condition) {
            return or(consumer);
        }
        return childThis;
    }

    /**
     * Guards and(consumer) in the same way. Its early-return shape matches or and nested but has
     * the same effect as the if-else form above.
     */
    @Override
    public C and(boolean condition, Consumer<C> consumer) {
        if (condition) {
            return and(consumer);
        }
        return childThis;
    }

    /**
     * Last guard in the class. A false flag skips the consumer and returns childThis, so a
     * disabled nested block adds nothing to the chain.
     */
    @Override
    public C nested(boolean condition, Consumer<C> consumer) {
        if (condition) {
            return nested(consumer);
        }
        return childThis;
    }


}
