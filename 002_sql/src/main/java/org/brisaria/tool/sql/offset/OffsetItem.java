package org.brisaria.tool.sql.offset;

import org.brisaria.tool.sql.interfaces.SqlFragment;

/**
 * OFFSET语句项
 * 子类应该提供一个有参构造器(参数为offset)
 */
public interface OffsetItem extends SqlFragment {
}
