package org.brisaria.tool.sql.order;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * 排序项
 * 意义：一个排序项就是一个排序字符串片段
 */
public interface OrderItem extends SqlFragment {
}
