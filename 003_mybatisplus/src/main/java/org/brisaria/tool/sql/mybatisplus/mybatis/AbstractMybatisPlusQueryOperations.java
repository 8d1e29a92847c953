/*
 * Turns fluent select, group, order, having, limit and offset calls into calls on a MyBatis-Plus
 * wrapper, converting each field name before it reaches the wrapper. String fields go straight to
 * convertToDbFieldName, while enum fields first pass through resolveFieldName and then the same
 * conversion. Select calls write through the abstract query(), while grouping, ordering, having
 * and paging write to the inherited wrapper. AbstractMybatisPlusQueryAction makes query() return
 * the same join wrapper it passes to this constructor, so both paths build one statement. Every
 * overload with a leading boolean condition does nothing and returns childThis when it is false.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.query.Query;

import java.util.Arrays;
import java.util.List;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.sql.singular.facade.QueryOperations;

/**
 * C is the concrete fluent type that every method returns, and E is the wrapper's entity type.
 */
public abstract class AbstractMybatisPlusQueryOperations<C extends QueryOperations<C>, E>
        extends AbstractMybatisPlusConditionOperations<C, E> implements QueryOperations<C> {

    /**
     * Set by pageable and left for subclasses to read; no method here uses it to build SQL.
     */
    protected IPage<?> page;

    /**
     * The LIMIT and OFFSET clauses given so far; last() keeps a single trailing fragment, so both
     * are written into it together.
     */
    private String limitClause = "";
    /**
     * Both start empty, so the first limit or offset call writes only its own clause once the
     * joined string is trimmed.
     */
    private String offsetClause = "";

    protected AbstractMybatisPlusQueryOperations(AbstractWrapper<E, String, ?> queryWrapper) {
        super(queryWrapper);
    }

    public C select(boolean condition, String... fields) {
        if (condition) {
            return select(fields);
        }
        return childThis;
    }

    public C select(boolean condition, Enum<?>... fields) {
        if (condition) {
            return select(fields);
        }
        return childThis;
    }

    /**
     * Declared final, so the conditional select(boolean, String...) always reaches this
     * conversion. Each name passes through convertToDbFieldName before query().select receives the
     * array.
     */
    public final C select(String... fields) {
        query().select(Arrays.stream(fields).map(this::convertToDbFieldName).toArray(String[]::new));
        return childThis;
    }

    /**
     * Enum fields are resolved to names first, which in the join action adds the table alias from
     * the alias manager. The result is then converted like a plain string field.
     */
    public C select(Enum<?>... fields) {
        query().select(Arrays.stream(fields)
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toArray(String[]::new));
        return childThis;
    }

    public C selectAs(boolean condition, Enum<?> field, String fieldAlias) {
        if (condition) {
            return selectAs(field, fieldAlias);
        }
        return childThis;
    }

    public C selectAs(boolean condition, Enum<?> field, Enum<?> fieldAlias) {
        if (condition) {
            return selectAs(field, fieldAlias);
        }
        return childThis;
    }

    public C selectAs(Enum<?> field, String fieldAlias) {
        // The alias is converted as well, so the name written after AS follows database naming
        // rather than the form passed in.
        query().select(
                appendFieldAlias(
                        convertToDbFieldName(resolveFieldName(field)),
                        convertToDbFieldName(fieldAlias)));
        return childThis;
    }

    public C selectAs(Enum<?> field, Enum<?> fieldAlias) {
        // The alias enum contributes only its name(). It is not resolved to a table-qualified name
        // the way the field is.
        return selectAs(field, fieldAlias.name());
    }

    public C pageable(IPage<?> pageable) {
        // Replaces any earlier page object, even with null.
        this.page = pageable;
        return childThis;
    }

    public C pageable(boolean condition, IPage<?> pageable) {
        if (condition) {
            this.page = pageable;
        }
        return childThis;
    }

    public C offset(long num) {
        // This goes through last(), which keeps a single trailing fragment, so any LIMIT given
        // before is written again with it.
        offsetClause = "OFFSET " + num;
        // With no limit set, " OFFSET 20" trims to "OFFSET 20". After an earlier limit(10), the
        // same call writes "LIMIT 10 OFFSET 20".
        wrapper.last((limitClause + " " + offsetClause).trim());
        return childThis;
    }

    public C offset(boolean condition, long num) {
        if (condition) {
            return offset(num);
        }
        return childThis;
    }

    public C groupBy(boolean condition, String field) {
        if (condition) {
            return groupBy(field);
        }
        return childThis;
    }

    public C groupBy(List<String> fields) {
        // Converts each name and passes the whole list in one groupBy call, keeping the list's
        // order.
        wrapper.groupBy(fields.stream().map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C groupBy(boolean condition, Enum<?> field) {
        if (condition) {
            return groupBy(field);
        }
        return childThis;
    }

    public C groupBy(boolean condition, String... fields) {
        if (condition) {
            return groupBy(fields);
        }
        return childThis;
    }

    public C groupBy(boolean condition, List<String> fields) {
        if (condition) {
            return groupBy(fields);
        }
        return childThis;
    }

    public C groupBy(boolean condition, Enum<?>... fields) {
        if (condition) {
            return groupBy(fields);
        }
        return childThis;
    }

    public C groupBy(String field) {
        wrapper.groupBy(convertToDbFieldName(field));
        return childThis;
    }

    public C groupBy(String... fields) {
        wrapper.groupBy(Arrays.stream(fields).map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C groupBy(Enum<?>... fields) {
        wrapper.groupBy(Arrays.stream(fields)
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    public C orderByAsc(boolean condition, Enum<?> field) {
        if (condition) {
            return orderByAsc(field);
        }
        return childThis;
    }

    public C orderByAsc(boolean condition, List<String> fields) {
        if (condition) {
            return orderByAsc(fields);
        }
        return childThis;
    }

    public C orderByAsc(boolean condition, String field) {
        if (condition) {
            return orderByAsc(field);
        }
        return childThis;
    }

    public C orderByAsc(boolean condition, String... fields) {
        if (condition) {
            return orderByAsc(fields);
        }
        return childThis;
    }

    public C orderByAsc(boolean condition, Enum<?>... fields) {
        if (condition) {
            return orderByAsc(fields);
        }
        return childThis;
    }

    public C orderByAsc(String field) {
        wrapper.orderByAsc(convertToDbFieldName(field));
        return childThis;
    }

    public C orderByAsc(String... fields) {
        wrapper.orderByAsc(Arrays.stream(fields).map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderByAsc(List<String> fields) {
        wrapper.orderByAsc(fields.stream().map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderByAsc(Enum<?>... fields) {
        wrapper.orderByAsc(Arrays.stream(fields)
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    /**
     * Takes a List of enums under its own name, because an overload groupBy(List<Enum<?>>) would
     * erase to the same signature as groupBy(List<String>). The same reason applies to
     * orderByEnumAsc, orderByEnumDesc and orderByEnum.
     */
    public C groupByEnum(List<Enum<?>> fields) {
        wrapper.groupBy(fields.stream()
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    public C groupByEnum(boolean condition, List<Enum<?>> fields) {
        if (condition) {
            return groupByEnum(fields);
        }
        return childThis;
    }

    public C orderByDesc(boolean condition, String field) {
        if (condition) {
            return orderByDesc(field);
        }
        return childThis;
    }

    public C orderByDesc(boolean condition, Enum<?> field) {
        if (condition) {
            return orderByDesc(field);
        }
        return childThis;
    }

    public C orderByDesc(boolean condition, Enum<?>... fields) {
        if (condition) {
            return orderByDesc(fields);
        }
        return childThis;
    }

    public C orderByDesc(boolean condition, String... fields) {
        if (condition) {
            return orderByDesc(fields);
        }
        return childThis;
    }

    public C orderByDesc(String field) {
        wrapper.orderByDesc(convertToDbFieldName(field));
        return childThis;
    }

    public C orderByDesc(List<String> fields) {
        wrapper.orderByDesc(fields.stream().map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderByDesc(String... fields) {
        wrapper.orderByDesc(Arrays.stream(fields).map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderByDesc(boolean condition, List<String> fields) {
        if (condition) {
            orderByDesc(fields);
        }
        return childThis;
    }

    public C orderByDesc(Enum<?>... fields) {
        wrapper.orderByDesc(Arrays.stream(fields)
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    /**
     * Enum entries are resolved, then converted, before being passed as one ascending list.
     */
    public C orderByEnumAsc(List<Enum<?>> fields) {
        wrapper.orderByAsc(fields.stream()
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;

    }

    public C orderByEnumAsc(boolean condition, List<Enum<?>> fields) {
        if (condition) {
            return orderByEnumAsc(fields);
        }
        return childThis;
    }

    public C orderByEnumDesc(boolean condition, List<Enum<?>> fields) {
        if (condition) {

            return orderByEnumDesc(fields);
        }
        return childThis;
    }

    public C orderByEnumDesc(List<Enum<?>> fields) {
        wrapper.orderByDesc(fields.stream()
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    public C orderBy(boolean condition, boolean isAsc, String field) {
        if (condition) {
            return orderBy(isAsc, field);
        }
        return childThis;
    }

    public C orderBy(boolean condition, boolean isAsc, Enum<?> field) {
        if (condition) {
            return orderBy(isAsc, field);
        }
        return childThis;
    }

    public C orderBy(boolean condition, boolean isAsc, List<String> fields) {
        if (condition) {
            return orderBy(isAsc, fields);
        }
        return childThis;
    }

    public C orderBy(boolean condition, boolean isAsc, String... fields) {
        if (condition) {
            return orderBy(isAsc, fields);
        }
        return childThis;
    }

    public C orderBy(boolean isAsc, String field) {
        // Passes true as the MyBatis-Plus condition flag, because the conditional overloads have
        // already made the decision. isAsc alone picks ascending or descending order.
        this.wrapper.orderBy(true, isAsc, convertToDbFieldName(field));
        return childThis;
    }

    public C orderBy(boolean condition, boolean isAsc, Enum<?>... fields) {
        if (condition) {
            return orderBy(isAsc, fields);
        }
        return childThis;
    }

    public C orderBy(boolean isAsc, List<String> fields) {
        this.wrapper.orderBy(true, isAsc, fields.stream().map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderBy(boolean isAsc, String... fields) {
        this.wrapper.orderBy(true, isAsc, Arrays.stream(fields).map(this::convertToDbFieldName).toList());
        return childThis;
    }

    public C orderBy(boolean isAsc, Enum<?>... fields) {
        this.wrapper.orderBy(true, isAsc, Arrays.stream(fields)
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    public C orderByEnum(boolean condition, boolean isAsc, List<Enum<?>> fields) {
        if (condition) {
            return orderByEnum(isAsc, fields);
        }
        return childThis;
    }

    public C orderByEnum(boolean isAsc, List<Enum<?>> fields) {
        // The enum counterpart of orderBy(boolean, List<String>): each enum is resolved and
        // converted, then the whole list is sorted in the one direction isAsc gives.
        this.wrapper.orderBy(true, isAsc, fields.stream()
                .map(this::resolveFieldName)
                .map(this::convertToDbFieldName)
                .toList());
        return childThis;
    }

    public C having(boolean condition, String sqlValue, Object... params) {
        if (condition) {
            return having(sqlValue, params);
        }
        return childThis;
    }

    public C having(String sqlValue, Object... params) {
        // The text and params go to the wrapper unchanged, with no field-name conversion. Columns
        // named inside sqlValue must therefore already be database names.
        wrapper.having(sqlValue, params);
        return childThis;
    }

    /**
     * Target of the select and selectAs methods only; grouping, ordering, having and paging go to
     * wrapper instead.
     */
    protected abstract Query<?, E, String> query();

    /**
     * Protected, so subclasses can change how an alias is attached. The default turns field "name"
     * and alias "user_name" into "name AS user_name".
     */
    protected String appendFieldAlias(String field, String fieldAlias) {
        return field + " AS " + fieldAlias;
    }

    @Override
    public C limit(long num) {
        // Overwrites any earlier LIMIT but keeps a stored OFFSET. After offset(20), limit(10)
        // writes "LIMIT 10 OFFSET 20". On its own it writes "LIMIT 10", because the trailing space
        // is trimmed.
        limitClause = "LIMIT " + num;
        wrapper.last((limitClause + " " + offsetClause).trim());
        return childThis;
    }

    public C limit(long offset, long num) {
        // Writes LIMIT before OFFSET even though offset is the first argument, so limit(20, 10)
        // gives "LIMIT 10 OFFSET 20". It replaces any earlier limit and offset.
        limitClause = "LIMIT " + num;
        offsetClause = "OFFSET " + offset;
        // No trim is needed here, since both clauses were set just above and neither is empty.
        wrapper.last(limitClause + " " + offsetClause);
        return childThis;
    }

    @Override
    public C limit(boolean condition, long num) {
        if (condition) {
            return limit(num);
        }
        return childThis;
    }

    /**
     * The arguments keep the same order as limit(long, long), offset before num, so limit(true,
     * 20, 10) yields "LIMIT 10 OFFSET 20".
     */
    public C limit(boolean condition, long offset, long num) {
        if (condition) {
            return limit(offset, num);
        }
        return childThis;
    }

}
