package org.brisaria.tool.sql.interfaces.select;

import java.util.Collection;

import org.brisaria.tool.sql.interfaces.Completable;
import org.brisaria.tool.sql.interfaces.Condition;
import org.brisaria.tool.sql.interfaces.SortableCondition;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * SelectCondition 是一个查询构建接口，用于构建 SQL 查询中的条件部分，支持排序、分组、限制、偏移等功能。
 * <p>
 * 此接口扩展了 SortableCondition 接口，提供了特定于 SELECT 语句的条件配置方法。
 * </p>
 *
 * @param <C> SelectCondition 的实现类型，用于支持链式调用
 * @param <H> Having 条件构建器的类型
 */
public interface SelectCondition<C extends SelectCondition<C, H>, H extends SelectCondition.HavingConditionBuilder<H, C>> extends SortableCondition<C> {

    /**
     * 添加 GROUP BY 字段。
     *
     * @param fields 要分组的字段名数组
     * @return SelectCondition 的新实例，包含了指定的字段用于分组
     */
    C groupBy(String... fields);

    /**
     * 添加 GROUP BY 字段。
     *
     * @param fields 要分组的字段（枚举类型）数组
     * @return SelectCondition 的新实例，包含了指定的字段用于分组
     */
    C groupBy(Enum<?>... fields);

    /**
     * 添加多个 GROUP BY 字段。
     *
     * @param fields 要分组的字段名集合
     * @return 满足指定 GROUP BY 条件的 SelectCondition 新实例
     */
    C groupBy(Collection<String> fields);

    /**
     * 根据条件判断是否添加 GROUP BY 字段。
     *
     * @param condition 条件标志
     * @param fields    要分组的字段名数组
     * @return SelectCondition 的新实例，或原实例
     */
    default C groupBy(boolean condition, String... fields) {
        // When condition is false, fields is never passed to groupBy, and this is returned through
        // an unchecked cast to C.
        return condition ? groupBy(fields) : CastUtils.cast(this);
    }

    /**
     * 根据条件判断是否添加 GROUP BY 字段。
     *
     * @param condition 条件标志
     * @param fields    要分组的字段枚举数组
     * @return SelectCondition 的新实例，或原实例
     */
    default C groupBy(boolean condition, Enum<?>... fields) {
        return condition ? groupBy(fields) : CastUtils.cast(this);
    }

    /**
     * 根据条件判断是否添加多个 GROUP BY 字段。
     *
     * @param condition 条件标志
     * @param fields    字段名集合
     * @return 满足条件的 SelectCondition 新实例，或原实例
     */
    default C groupBy(boolean condition, Collection<String> fields) {
        // The false branch leaves the builder untouched and never reads fields.
        return condition ? groupBy(fields) : CastUtils.cast(this);
    }

    /**
     * 添加多个枚举 GROUP BY 字段。
     *
     * @param fields 要分组的枚举集合
     * @return 满足指定 GROUP BY 条件的 SelectCondition 新实例
     */
    C groupByEnum(Collection<Enum<?>> fields);

    /**
     * 根据条件判断是否添加多个枚举 GROUP BY 字段。
     *
     * @param condition 条件标志
     * @param fields    枚举集合
     * @return 满足条件的 SelectCondition 新实例，或原实例
     */
    default C groupByEnum(boolean condition, Collection<Enum<?>> fields) {
        // A separate method name is needed here because Collection<String> and Collection<Enum<?>>
        // erase to the same type, so they cannot both be groupBy overloads.
        return condition ? groupByEnum(fields) : CastUtils.cast(this);
    }

    /**
     * 提供一个 Having 构建器以构建 HAVING 条件。
     *
     * @return HavingConditionBuilder 实例
     */
    HavingConditionBuilder<H, C> having();

    /**
     * 设置 OFFSET 偏移量。
     *
     * @param number 偏移数量
     * @return SelectCondition 的新实例
     */
    C offset(long number);

    /**
     * 根据条件判断是否设置 OFFSET 偏移量。
     *
     * @param condition 条件标志
     * @param number    偏移数量
     * @return 满足条件的 SelectCondition 新实例，或原实例
     */
    default C offset(boolean condition, long number) {
        // When condition is false, any offset set earlier stays in place.
        return condition ? offset(number) : CastUtils.cast(this);
    }

    /**
     * 分页
     *
     * @param page     页码
     * @param pageSize 每页显示条数
     * @return SelectCondition 的新实例
     */
    default C paginate(long page, long pageSize) {
        // Page numbers start at 1. For example, page 3 with pageSize 20 gives limit 20 and offset
        // (3 - 1) * 20 = 40. Page 0 would give a negative offset, and a very large page times
        // pageSize can overflow a long.
        return limit(pageSize).offset((page - 1) * pageSize);
    }

    /**
     * HavingConditionBuilder 是一个构建 Having 条件的累加器接口。
     *
     * @param <C> Having 条件构建器的类型
     * @param <P> SelectCondition 父类型
     */
    interface HavingConditionBuilder<C extends HavingConditionBuilder<C, P>, P extends SelectCondition<P, C>> extends Condition<C>, Completable<P> {

    }

}
