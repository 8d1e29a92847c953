/*
 * Turns ordering and limit calls into AscOrderItem, DescOrderItem and StandardLimitItem objects
 * and passes them to two abstract hooks that subclasses implement for storage. Enum overloads
 * first map each constant to a field name with the inherited resolveFieldName, then delegate to
 * the String collection overloads. The boolean overloads only choose between the ascending and
 * descending paths.
 */
package org.brisaria.tool.sql.abs;

import java.util.Arrays;
import java.util.Collection;

import org.brisaria.tool.sql.interfaces.SortableCondition;
import org.brisaria.tool.sql.limit.LimitItem;
import org.brisaria.tool.sql.limit.StandardLimitItem;
import org.brisaria.tool.sql.order.AscOrderItem;
import org.brisaria.tool.sql.order.DescOrderItem;
import org.brisaria.tool.sql.order.OrderItem;

/**
 * 可排序条件的抽象实现类
 *
 * <p>该类为SQL构造器提供排序和分页功能的通用实现，基于{@link AbstractCondition}实现了{@link SortableCondition}接口。</p>
 * <p>设计时使用模板方法模式，将排序项的添加交给子类实现，这样可以支持不同类型排序项的添加方式。同时继承了字段解析方法，继承于{@link AbstractCondition}。</p>
 *
 * <p>该类提供了以下核心功能：</p>
 * <ul>
 *   <li>提供多种方式添加升序和降序排序条件</li>
 *   <li>对Enum类型字段的支持，自动解析字段名</li>
 *   <li>限制结果数量的功能</li>
 *   <li>链式调用支持</li>
 * </ul>
 *
 * @param <C> 子类类型，用于支持链式调用
 */
public abstract class AbstractSortableCondition<C extends AbstractSortableCondition<C>> extends AbstractCondition<C>
		implements SortableCondition<C> {

	@Override
	public C orderByAsc(final String... fields) {
		// There is no empty check here: an empty array adds nothing, and each field becomes one
		// AscOrderItem in the order given.
		for (String field : fields) {
			addOrderItem(new AscOrderItem(field));
		}
		return childThis;
	}

	@Override
	public C orderByAsc(final Enum<?>... fields) {
		// All enums are resolved before any order item is added, then the collection overload does
		// the appending.
		return orderByAsc(Arrays.stream(fields).map(this::resolveFieldName).toList());
	}

	@Override
	public C orderByAsc(final Collection<String> fields) {
		// Items are added in iteration order, which becomes their ORDER BY order.
		for (String field : fields) {
			addOrderItem(new AscOrderItem(field));
		}
		return childThis;
	}

	@Override
	public C orderByEnumAsc(final Collection<Enum<?>> fields) {
		// Same resolution step as the enum varargs overload, applied to a collection.
		return orderByAsc(fields.stream().map(this::resolveFieldName).toList());
	}

	@Override
	public C orderByDesc(final String... fields) {
		for (String field : fields) {
			// Each field becomes one DescOrderItem, appended after any earlier order items.
			addOrderItem(new DescOrderItem(field));
		}
		return childThis;
	}

	@Override
	public C orderByDesc(final Enum<?>... fields) {
		// Resolves all names up front, then delegates to the collection overload.
		return orderByDesc(Arrays.stream(fields).map(this::resolveFieldName).toList());
	}

	@Override
	public C orderByDesc(final Collection<String> fields) {
		for (String field : fields) {
			addOrderItem(new DescOrderItem(field));
		}
		return childThis;
	}

	@Override
	public C orderByEnumDesc(final Collection<Enum<?>> fields) {
		// Enum collection path for descending order.
		return orderByDesc(fields.stream().map(this::resolveFieldName).toList());
	}

	@Override
	public C orderBy(final boolean isAsc, final String... fields) {
		// For example, orderBy(false, "age") reaches orderByDesc and adds DescOrderItem("age").
		if (isAsc) {
			return orderByAsc(fields);
		} else {
			return orderByDesc(fields);
		}
	}

	@Override
	public C orderBy(final boolean isAsc, final Enum<?>... fields) {
		// Resolution happens before the direction is chosen, then the collection orderBy
		// dispatches.
		return orderBy(isAsc, Arrays.stream(fields).map(this::resolveFieldName).toList());
	}

	@Override
	public C orderBy(final boolean isAsc, final Collection<String> fields) {
		if (isAsc) {
			return orderByAsc(fields);
		} else {
			return orderByDesc(fields);
		}
	}

	@Override
	public C orderByEnum(final boolean isAsc, final Collection<Enum<?>> fields) {
		// Resolved names go through the same direction dispatch.
		return orderBy(isAsc, fields.stream().map(this::resolveFieldName).toList());
	}

	@Override
	public C limit(final long number) {
		// The number is passed on unchecked. In AbstractSortableConditionBuilder each call
		// replaces the previous limit, so only the last one is kept.
		setLimitItem(new StandardLimitItem(number));
		return childThis;
	}

	/**
	 * 添加排序项
	 * <p>
	 * 该方法由子类实现，用于将排序项添加到适当的数据结构中。
	 * </p>
	 *
	 * @param orderItem 要添加的排序项
	 */
	protected abstract void addOrderItem(OrderItem orderItem);

	/**
	 * 设置限制项
	 * <p>
	 * 该方法由子类实现，用于将限制项设置到适当的数据结构中。
	 * </p>
	 *
	 * @param limitItem 要设置的限制项
	 */
	protected abstract void setLimitItem(LimitItem limitItem);

}
