package org.brisaria.tool.sql.mybatisplus.method;

/**
 * 查询满足条件一条数据
 * <p>package { @link BrisariaMapper#selectJoinOne(Wrapper) }</p>
 */
public class SelectJoinOne extends AbstractJoinMethod {

    /**
     * The name passed here must match BrisariaMapper.selectJoinOne.
     */
    public SelectJoinOne() {
        super("selectJoinOne");
    }
}
