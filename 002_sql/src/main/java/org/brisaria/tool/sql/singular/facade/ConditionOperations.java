package org.brisaria.tool.sql.singular.facade;

import java.util.function.Consumer;

import org.brisaria.tool.sql.interfaces.single.Between;
import org.brisaria.tool.sql.interfaces.single.Eq;
import org.brisaria.tool.sql.interfaces.single.Ge;
import org.brisaria.tool.sql.interfaces.single.Gt;
import org.brisaria.tool.sql.interfaces.single.In;
import org.brisaria.tool.sql.interfaces.single.IsNotNull;
import org.brisaria.tool.sql.interfaces.single.IsNull;
import org.brisaria.tool.sql.interfaces.single.Le;
import org.brisaria.tool.sql.interfaces.single.Like;
import org.brisaria.tool.sql.interfaces.single.LikeLeft;
import org.brisaria.tool.sql.interfaces.single.LikeRight;
import org.brisaria.tool.sql.interfaces.single.Lt;
import org.brisaria.tool.sql.interfaces.single.Ne;
import org.brisaria.tool.sql.interfaces.single.NotBetween;
import org.brisaria.tool.sql.interfaces.single.NotIn;
import org.brisaria.tool.sql.interfaces.single.NotLike;

/**
 * <p>
 * 条件 SQL 的操作
 * </p>
 *
 * @param <C> 子类自身
 */
public interface ConditionOperations<C> extends Eq<C>, Ne<C>, Gt<C>, Ge<C>, Lt<C>, Le<C>, Between<C>, NotBetween<C>,
        In<C>, NotIn<C>, IsNull<C>, IsNotNull<C>, Like<C>, NotLike<C>, LikeLeft<C>, LikeRight<C> {

    /**
     * 自定义SQL条件
     *
     * @param sql    SQL条件
     * @param values 用于占位符值
     * @return 子类自身
     */
    C expression(String sql, Object... values);

    /**
     * Each operation here comes as a pair, one with and one without a leading boolean condition
     * argument.
     */
    C expression(boolean condition, String sql, Object... values);

    /**
     * EXISTS 子查询条件
     *
     * @param sql    子查询SQL
     * @param values 用于占位符值
     * @return 子类自身
     */
    C exists(String sql, Object... values);

    /**
     * values is varargs, so a call with no values passes an empty array, not null.
     */
    C exists(boolean condition, String sql, Object... values);

    /**
     * NOT EXISTS 子查询条件
     *
     * @param sql    子查询SQL
     * @param values 用于占位符值
     * @return 子类自身
     */
    C notExists(String sql, Object... values);

    /**
     * values is varargs, so a call with no values passes an empty array, not null.
     */
    C notExists(boolean condition, String sql, Object... values);

    /**
     * 在同一个条件对象上执行一组条件设置
     *
     * @param actionConsumer 条件设置
     * @return 子类自身
     */
    C apply(Consumer<C> actionConsumer);

    C apply(boolean condition, Consumer<C> actionConsumer);

    /**
     * 下一个条件以 OR 连接
     *
     * @return 子类自身
     */
    C or();

    C or(boolean condition);

    /**
     * OR 嵌套条件组
     *
     * @param consumer 嵌套条件设置
     * @return 子类自身
     */
    C or(Consumer<C> consumer);

    C or(boolean condition, Consumer<C> consumer);

    /**
     * AND 嵌套条件组
     *
     * @param consumer 嵌套条件设置
     * @return 子类自身
     */
    C and(Consumer<C> consumer);

    C and(boolean condition, Consumer<C> consumer);

    /**
     * 括号嵌套条件组
     *
     * @param consumer 嵌套条件设置
     * @return 子类自身
     */
    C nested(Consumer<C> consumer);

    C nested(boolean condition, Consumer<C> consumer);
}
