package org.brisaria.tool.sql.interfaces.select;

import java.util.Collection;
import java.util.function.Consumer;

import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.utils.CastUtils;

/**
 * Selectable 接口用于定义 SQL SELECT 语句中的字段选择操作。
 * 提供了多种方法来选择字段，包括标准字段选择、表达式选择、别名选择等。
 * 所有方法都返回 Selectable 的新实例，以支持链式调用。
 *
 * @param <C> 当前实现类，用于支持链式调用
 */
public interface Selectable<C extends Selectable<C>> {

    /**
     * 选择指定的字段。
     *
     * @param fields 要选择的字段数组
     * @return 选择了指定字段的 Selectable 新实例
     */
    C select(String... fields);

    /**
     * 选择指定的字段（支持枚举）。
     *
     * @param fields 要选择的字段（枚举）数组
     * @return 选择了指定字段的 Selectable 新实例
     */
    C select(Enum<?>... fields);

    /**
     * 选择多个字段。
     *
     * @param fields 要选择的字段集合
     * @return 选择了指定字段的 Selectable 新实例
     */
    C select(Collection<String> fields);

    /**
     * 根据条件选择指定的字段。
     *
     * @param condition 选择条件
     * @param fields    要选择的字段数组
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C select(boolean condition, String... fields) {
        // When condition is false, no fields are added and this is returned, cast to C, so the
        // chain goes on. All the conditional methods below follow the same rule.
        return condition ? select(fields) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择指定的字段（支持枚举）。
     *
     * @param condition 选择条件
     * @param fields    要选择的字段（枚举）数组
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C select(boolean condition, Enum<?>... fields) {
        return condition ? select(fields) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择多个字段。
     *
     * @param condition 选择条件
     * @param fields    要选择的字段集合
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C select(boolean condition, Collection<String> fields) {
        // The false branch never reads fields, so a null collection there is never touched.
        return condition ? select(fields) : CastUtils.cast(this);
    }

    /**
     * 选择表达式字段。
     *
     * @param expressions 表达式字段数组
     * @return 表达式选择后的 Selectable 新实例
     */
    C selectExpression(String... expressions);

    /**
     * 选择表达式字段。
     *
     * @param expressions 表达式字段集合
     * @return 表达式选择后的 Selectable 新实例
     */
    C selectExpression(Collection<String> expressions);

    /**
     * 根据条件选择表达式字段。
     *
     * @param condition   选择条件
     * @param expressions 表达式字段数组
     * @return 表达式选择后的 Selectable 新实例
     */
    default C selectExpression(boolean condition, String... expressions) {
        // Expressions are added as written, in contrast to the field-based select methods.
        return condition ? selectExpression(expressions) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择表达式字段。
     *
     * @param condition   选择条件
     * @param expressions 表达式字段集合
     * @return 表达式选择后的 Selectable 新实例
     */
    default C selectExpression(boolean condition, Collection<String> expressions) {
        return condition ? selectExpression(expressions) : CastUtils.cast(this);
    }

    /**
     * 选择指定字段并定义别名。
     *
     * @param field      字段名
     * @param fieldAlias 字段别名
     * @return 定义别名后的 Selectable 新实例
     */
    C selectAs(String field, String fieldAlias);

    /**
     * 选择指定字段并定义别名。
     *
     * @param field      字段名
     * @param fieldAlias 字段别名
     * @return 定义别名后的 Selectable 新实例
     */
    C selectAs(Enum<?> field, String fieldAlias);

    /**
     * 选择指定字段并定义别名。
     *
     * @param field      字段名
     * @param fieldAlias 字段别名（枚举）
     * @return 定义别名后的 Selectable 新实例
     */
    C selectAs(Enum<?> field, Enum<?> fieldAlias);

    /**
     * 选择表达式并定义别名。
     *
     * @param sqlBuilderConsumer 用于构建 SQL 片段的消费者
     * @param expAlias           表达式别名
     * @return 包含表达式和别名的 Selectable 新实例
     */
    C selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, String expAlias);

    /**
     * 选择表达式并定义别名。
     *
     * @param sqlBuilderConsumer 用于构建 SQL 片段的消费者
     * @param expAlias           表达式别名（枚举）
     * @return 包含表达式和别名的 Selectable 新实例
     */
    C selectAs(Consumer<StandardSelectSql> sqlBuilderConsumer, Enum<?> expAlias);

    /**
     * 根据条件选择指定字段并定义别名。
     *
     * @param condition  选择条件
     * @param field      字段名
     * @param fieldAlias 字段别名
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C selectAs(boolean condition, Enum<?> field, String fieldAlias) {
        // When condition is false, the field and alias are ignored and this builder is returned
        // unchanged.
        return condition ? selectAs(field, fieldAlias) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择指定字段并定义别名。
     *
     * @param condition  选择条件
     * @param field      字段名
     * @param fieldAlias 字段别名（枚举）
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C selectAs(boolean condition, Enum<?> field, Enum<?> fieldAlias) {
        // When condition is false, neither enum is used and this builder is returned unchanged.
        return condition ? selectAs(field, fieldAlias) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择表达式并定义别名。
     *
     * @param condition          选择条件
     * @param sqlBuilderConsumer 用于构建 SQL 片段的消费者
     * @param expAlias           表达式别名
     * @return 包含表达式和别名的 Selectable 新实例
     */
    default C selectAs(boolean condition, Consumer<StandardSelectSql> sqlBuilderConsumer, String expAlias) {
        // When condition is false, the consumer is never run, so no subquery or expression is
        // built.
        return condition ? selectAs(sqlBuilderConsumer, expAlias) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择表达式并定义别名。
     *
     * @param condition          选择条件
     * @param sqlBuilderConsumer 用于构建 SQL 片段的消费者
     * @param expAlias           表达式别名（枚举）
     * @return 包含表达式和别名的 Selectable 新实例
     */
    default C selectAs(boolean condition, Consumer<StandardSelectSql> sqlBuilderConsumer, Enum<?> expAlias) {
        // When condition is false, the consumer is never invoked and this builder is returned
        // unchanged.
        return condition ? selectAs(sqlBuilderConsumer, expAlias) : CastUtils.cast(this);
    }

    /**
     * 根据条件选择多个枚举字段。
     *
     * @param condition 选择条件
     * @param fields    要选择的枚举集合
     * @return 满足条件的 Selectable 新实例，不满足条件则返回原实例
     */
    default C selectEnum(boolean condition, Collection<Enum<?>> fields) {
        // A separate name is needed because select(Collection<String>) and a Collection<Enum<?>>
        // overload would erase to the same signature. When condition is false, this is returned
        // unchanged.
        return condition ? selectEnum(fields) : CastUtils.cast(this);
    }

    /**
     * 选择多个枚举字段。
     *
     * @param fields 要选择的枚举集合
     * @return 选择了指定枚举字段的 Selectable 新实例
     */
    C selectEnum(Collection<Enum<?>> fields);

}
