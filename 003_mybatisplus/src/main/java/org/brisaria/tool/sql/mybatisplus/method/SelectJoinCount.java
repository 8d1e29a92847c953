/*
 * Registers a query counting the rows produced by the main table together with the JoinWrapper's
 * joins and conditions.
 */
package org.brisaria.tool.sql.mybatisplus.method;

import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 查询满足条件的联表记录数
 * <p>package { @link BrisariaMapper#selectJoinCount(Wrapper) }</p>
 */
public class SelectJoinCount extends AbstractJoinMethod {

    /**
     * The name passed here must match BrisariaMapper.selectJoinCount.
     */
    public SelectJoinCount() {
        super("selectJoinCount");
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        String sql = String.format("<script>%s SELECT COUNT(*) %s %s\n</script>", sqlFirst(), sqlJoinFromWhere(tableInfo),
                sqlComment());
        SqlSource sqlSource = super.createSqlSource(configuration, sql, modelClass);
        // COUNT(*) gives one numeric value, returned to the mapper as a Long instead of entity
        // rows.
        return this.addSelectMappedStatementForOther(mapperClass, methodName, sqlSource, Long.class);
    }
}
