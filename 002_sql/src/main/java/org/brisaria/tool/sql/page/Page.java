/*
 * Answers the IPage offset and page-size queries with constant values and holds no state.
 */
package org.brisaria.tool.sql.page;

public class Page<T> implements IPage<T>{




    @Override
    public long getOffset() {
        return 10;
    }

    @Override
    public long getPageSize() {
        return 0;
    }
}
