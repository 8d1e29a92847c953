/*
 * Registers a Boolean EXISTS query over the main table and its joins, reusing the joined FROM and
 * conditions of AbstractJoinMethod without any select column list.
 */
package org.brisaria.tool.sql.mybatisplus.method;

import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据联表条件判断是否存在记录
 * <p>package { @link BrisariaMapper#existsByJoinWrapper(Wrapper) }</p>
 */
public class ExistsByJoinWrapper extends AbstractJoinMethod {

    /**
     * The name passed here must match BrisariaMapper.existsByJoinWrapper.
     */
    public ExistsByJoinWrapper() {
        super("existsByJoinWrapper");
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        String sql = String.format("<script>%s SELECT EXISTS(SELECT 1 %s) %s\n</script>", sqlFirst(),
                sqlJoinFromWhere(tableInfo), sqlComment());
        SqlSource sqlSource = super.createSqlSource(configuration, sql, modelClass);
        // Boolean result type, so the mapper gets true or false rather than entity rows.
        return this.addSelectMappedStatementForOther(mapperClass, methodName, sqlSource, Boolean.class);
    }
}
