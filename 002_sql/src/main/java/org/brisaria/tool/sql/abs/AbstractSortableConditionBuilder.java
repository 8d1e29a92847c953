/*
 * Stores the condition, order and limit items passed to the hooks of its parents. beforeBuild
 * turns them into up to three fragments, always in the same order: WHERE, then ORDER BY, then the
 * limit. A part with nothing stored adds no fragment.
 */
package org.brisaria.tool.sql.abs;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.condition.ConditionItem;
import org.brisaria.tool.sql.interfaces.SqlFragment;
import org.brisaria.tool.sql.interfaces.TokenSqlFragment;
import org.brisaria.tool.sql.limit.LimitItem;
import org.brisaria.tool.sql.order.CompositeOrderItem;
import org.brisaria.tool.sql.order.OrderItem;

/**
 * 可排序条件构建器的抽象实现类
 * 
 * <p>该类是SQL构建过程中条件构建和排序构建的基础。它封装了条件表达式、排序项和限制数量功能，并实现了SQL片段构建逻辑。</p>
 * 
 * <p>继承自{@link AbstractSortableCondition}，提供了链式调用的支持。</p>
 * 
 * <p>主要功能：</p>
 * <ul>
 *   <li>管理条件表达式项列表</li>
 *   <li>管理排序项列表</li>
 *   <li>管理结果限制项</li>
 *   <li>构建最终的SQL条件、排序和限制片段</li>
 * </ul>
 * 
 *
 * @param <C> 子类类型，用于支持链式调用
 */
public abstract class AbstractSortableConditionBuilder<C extends AbstractSortableConditionBuilder<C>>
		extends AbstractSortableCondition<C> {

	/**
	 * 条件表达式项列表
	 */
	private final List<ConditionItem> conditionItems = new ArrayList<>();
	
	/**
	 * 排序表达式项列表
	 */
	private final List<OrderItem> orderItems = new ArrayList<>();
	
	/**
	 * 限制结果数量项
	 */
	private LimitItem limitItem;

	@Override
	protected void addConditionItem(final ConditionItem conditionItem) {
		// Conditions are kept in call order, which is the order they appear in the WHERE text.
		conditionItems.add(conditionItem);
	}

	@Override
	protected void addOrderItem(final OrderItem orderItem) {
		// Order items accumulate across calls; nothing removes them.
		orderItems.add(orderItem);
	}

	@Override
	protected void setLimitItem(final LimitItem limitItem) {
		// Replaces any earlier limit item, so the last limit call wins.
		this.limitItem = limitItem;
	}

	@Override
	protected void beforeBuild() {
		// With no conditions, no WHERE keyword is emitted at all.
		if (!conditionItems.isEmpty()) {
			// Each condition is built, the results are joined with single spaces, the joined text
			// goes through ConditionItem.stripHeaderKeywordStatic, and "WHERE " is put in front.
			addSqlFragment(new TokenSqlFragment(StrFormatter.format("WHERE {}",
					ConditionItem.stripHeaderKeywordStatic(conditionItems.stream().map(SqlFragment::buildSqlFragment).collect(Collectors.joining(" "))))));
		}
		if (!orderItems.isEmpty()) {
			// All order items are wrapped in one composite fragment, which renders them together.
			addSqlFragment(new CompositeOrderItem(orderItems));
		}
		if (limitItem != null) {
			// The limit is added last, after WHERE and ORDER BY.
			addSqlFragment(limitItem);
		}

	}
}
