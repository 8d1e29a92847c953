/*
 * Adds SET clauses to the full condition set and, as a Supplier, yields an R through get. Values
 * are set per column name, with enum columns resolved through resolveFieldName, or as raw SQL
 * through setSql, and every flag-less overload passes true.
 */
package org.brisaria.tool.sql.conditions.update;

import java.util.function.Supplier;

import org.brisaria.tool.sql.conditions.Condition;

/**
 * 更新条件，支持设置字段值
 */
public interface UpdateCondition<R> extends Condition<UpdateCondition<R>>, Supplier<R> {

	default UpdateCondition<R> set(String field, Object value) {
		return set(true, field, value);
	}

	/**
	 * Resolves the name, then goes through the flag-less string overload, which supplies true.
	 */
	default UpdateCondition<R> set(Enum<?> field, Object value) {
		return set(resolveFieldName(field), value);
	}

	UpdateCondition<R> set(boolean condition, String field, Object value);

	default UpdateCondition<R> set(boolean condition, Enum<?> field, Object value) {
		return set(condition, resolveFieldName(field), value);
	}

	default UpdateCondition<R> setSql(String sqlValue) {
		return setSql(true, sqlValue);
	}

	/**
	 * Takes the SQL text as given, with no parameter values.
	 */
	UpdateCondition<R> setSql(boolean condition, String sqlValue);
}
