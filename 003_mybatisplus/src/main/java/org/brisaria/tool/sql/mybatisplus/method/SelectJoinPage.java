package org.brisaria.tool.sql.mybatisplus.method;

/**
 * 查询满足条件分页数据
 * <p>package { @link BrisariaMapper#selectJoinPage(IPage, Wrapper) } </p>
 */
public class SelectJoinPage extends AbstractJoinMethod {
    /**
     * The name passed here must match BrisariaMapper.selectJoinPage.
     */
    public SelectJoinPage() {
        super("selectJoinPage");
    }
}
