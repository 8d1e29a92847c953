package org.brisaria.tool.sql.singular.facade;

import java.util.List;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.sql.resolve.ResolveFieldName;

/**
 * SQL 查询 DSL 规范接口
 */
public interface QueryOperations<C extends QueryOperations<C>>
        extends ConditionOperations<C>, LimitOperations<C>, ResolveFieldName {

    /**
     * SELECT 查询字段
     * <p>
     * 如果调用该方法，将会覆盖原先的查询字段
     *
     * @param fields 字段名
     * @return 子类自身
     */
    C select(String... fields);

    /**
     * Each enum overload is expected to resolve names through resolveFieldName, as the default
     * methods below do.
     */
    C select(Enum<?>... fields);

    /**
     * Every overload with a leading condition does nothing when the condition is false and still
     * returns the builder.
     */
    C select(boolean condition, String... fields);

    C select(boolean condition, Enum<?>... fields);

    C selectAs(Enum<?> field, String alias);

    C selectAs(Enum<?> field, Enum<?> alias);

    C selectAs(boolean condition, Enum<?> field, String alias);

    C selectAs(boolean condition, Enum<?> field, Enum<?> alias);

    /**
     * This applies paging from the page object in place of separate offset and limit calls.
     */
    C pageable(IPage<?> page);

    C pageable(boolean condition, IPage<?> page);

    /**
     * 跳过条数和限制条数
     *
     * @param offset 跳过条数
     * @param limit  限制条数
     * @return 子类自身
     */
    C limit(boolean condition, long offset, long limit);

    /**
     * The first number is the offset and the second is the limit, the reverse of the SQL
     * LIMIT/OFFSET order.
     */
    C limit(long offset, long limit);

    /**
     * 跳过条数
     *
     * @param offset 跳过条数
     * @return 子类自身
     */
    C offset(long offset);

    C offset(boolean condition, long offset);

    /**
     * GROUP BY一个字段
     *
     * @param field 字段
     * @return 子类自身
     */
    C groupBy(boolean condition, String field);

    C groupBy(boolean condition, Enum<?> field);

    C groupBy(String field);

    default C groupBy(Enum<?> field) {
        // The single-enum form resolves the name first and then reuses the String overload.
        return groupBy(resolveFieldName(field));
    }

    /**
     * GROUP BY字段列表
     *
     * @param fields 字段列表
     * @return 子类自身
     */
    C groupBy(List<String> fields);

    C groupBy(boolean condition, List<String> fields);

    C groupBy(boolean condition, String... fields);

    C groupBy(boolean condition, Enum<?>... fields);

    /**
     * GROUP BY多个字段
     *
     * @param fields 字段
     * @return 子类自身
     */
    C groupBy(String... fields);

    C groupBy(Enum<?>... fields);

    /**
     * This takes a List of enums under its own name, because an erased List<Enum<?>> overload
     * would clash with List<String>.
     */
    C groupByEnum(boolean condition, List<Enum<?>> fields);

    C groupByEnum(List<Enum<?>> fields);

    /**
     * 按字段升序排序
     *
     * @param field 字段
     * @return 子类自身
     */
    C orderByAsc(boolean condition, String field);

    C orderByAsc(boolean condition, Enum<?> field);

    C orderByAsc(String field);

    default C orderByAsc(Enum<?> field) {
        // The enum is resolved to a name first, so it is sorted exactly as the String form would
        // sort it.
        return orderByAsc(resolveFieldName(field));
    }

    /**
     * 按字段列表升序排序
     *
     * @param fields 字段列表
     * @return 子类自身
     */
    C orderByAsc(boolean condition, List<String> fields);

    C orderByAsc(boolean condition, String... fields);

    C orderByAsc(boolean condition, Enum<?>... fields);

    C orderByAsc(String... fields);

    C orderByAsc(Enum<?>... fields);

    C orderByAsc(List<String> fields);

    /**
     * This takes a List of enums under its own name, because an erased List<Enum<?>> overload
     * would clash with List<String>.
     */
    C orderByEnumAsc(boolean condition, List<Enum<?>> fields);

    C orderByEnumAsc(List<Enum<?>> fields);

    /**
     * ORDER BY一个字段
     *
     * @param field 字段
     * @return 子类自身
     */
    C orderBy(boolean isAsc, String field);

    default C orderBy(boolean isAsc, Enum<?> field) {
        // The isAsc flag picks ascending or descending after the enum name is resolved.
        return orderBy(isAsc, resolveFieldName(field));
    }

    /**
     * ORDER BY多个字段
     *
     * @param isAsc  是否升序
     * @param fields 字段列表
     * @return 子类自身
     */
    C orderBy(boolean isAsc, List<String> fields);

    /**
     * ORDER BY一个字段
     *
     * @param condition 条件
     * @param isAsc     是否升序
     * @param field     字段
     * @return 子类自身
     */
    C orderBy(boolean condition, boolean isAsc, String field);

    /**
     * The condition comes before isAsc, so swapping the two booleans keeps compiling but changes
     * the meaning.
     */
    C orderBy(boolean condition, boolean isAsc, Enum<?> field);

    /**
     * ORDER BY多个字段
     *
     * @param condition 条件
     * @param isAsc     是否升序
     * @param fields    字段列表
     * @return 子类自身
     */
    C orderBy(boolean condition, boolean isAsc, List<String> fields);

    C orderBy(boolean condition, boolean isAsc, String... fields);

    C orderBy(boolean condition, boolean isAsc, Enum<?>... fields);

    /**
     * ORDER BY多个字段
     *
     * @param fields 字段列表
     * @return 子类自身
     */
    C orderBy(boolean isAsc, String... fields);

    C orderBy(boolean isAsc, Enum<?>... fields);


    /**
     * 按字段降序排序
     *
     * @param field 字段
     * @return 子类自身
     */
    C orderByDesc(boolean condition, String field);

    C orderByDesc(boolean condition, Enum<?> field);

    C orderByDesc(String field);

    default C orderByDesc(Enum<?> field) {
        return orderByDesc(resolveFieldName(field));
    }

    /**
     * 按字段列表降序排序
     *
     * @param fields 字段列表
     * @return 子类自身
     */
    C orderByDesc(boolean condition, List<String> fields);

    C orderByDesc(List<String> fields);

    C orderByDesc(boolean condition, String... fields);

    C orderByDesc(boolean condition, Enum<?>... fields);

    C orderByDesc(String... fields);

    C orderByDesc(Enum<?>... fields);

    /**
     * This overload has no isAsc flag, so the sort direction is left to the implementation.
     */
    C orderByEnum(boolean condition, List<Enum<?>> fields);

    C orderByEnum(boolean condition, boolean isAsc, List<Enum<?>> fields);

    C orderByEnumDesc(List<Enum<?>> fields);

    C orderByEnumDesc(boolean condition, List<Enum<?>> fields);

    /**
     * HAVING子句
     * <p>
     * 该操作需要先调用GROUP BY，参考SQL的执行顺序。
     *
     * @param sql  SQL子句
     * @param args 用于占位符值
     * @return 子类自身
     */
    C having(String sql, Object... args);

    /**
     * HAVING子句
     * <p>
     * 该操作需要先调用GROUP BY，参考SQL的执行顺序。
     *
     * @param sql  SQL子句
     * @param args 用于占位符值
     * @return 子类自身
     */
    C having(boolean condition, String sql, Object... args);

}
