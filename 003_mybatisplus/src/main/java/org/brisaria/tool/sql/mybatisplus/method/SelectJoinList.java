package org.brisaria.tool.sql.mybatisplus.method;

/**
 * 查询满足条件所有数据
 * <p>package { @link BrisariaMapper#selectJoinList(Wrapper) }</p>
 */
public class SelectJoinList extends AbstractJoinMethod {

    /**
     * The name passed here must match BrisariaMapper.selectJoinList.
     */
    public SelectJoinList() {
        super("selectJoinList");
    }
}
