package org.brisaria.tool.sql.singular.facade;

/**
 * <p>
 * 更新 SQL 的操作
 * </p>
 *
 */
public interface UpdateOperations<C extends UpdateOperations<C>>
        extends ConditionOperations<C>, LimitOperations<C> {

    /**
     * SET一个字段
     *
     * @param field 字段名
     * @param value SQL字段值
     * @return 子类自身
     */
    C set(String field, Object value);

    /**
     * The value set here is a value, while setSql takes a raw SET expression.
     */
    C set(Enum<?> field, Object value);

    C set(boolean condition, String field, Object value);

    C set(boolean condition, Enum<?> field, Object value);

    /**
     * The sql string is taken as a whole SET fragment, with no field-name conversion.
     */
    C setSql(String sql);

    C setSql(boolean condition, String sql);

}
