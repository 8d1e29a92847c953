package org.brisaria.tool.sql.mybatisplus.method;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据 ID 判断数据是否存在
 * <p>package { @link BrisariaMapper#existsById(String) }</p>
 */
public class ExistsById extends AbstractMethod {

    /**
     * The name passed here must match BrisariaMapper.existsById.
     */
    public ExistsById() {
        super("existsById");
    }

    /**
     * This is plain SQL without a script wrapper, since it has no dynamic tags. The logic-delete
     * filter, when the table has one, sits inside EXISTS, so rows marked deleted count as absent.
     */
    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        // The id is bound as a parameter; Object lets its type handler follow the value given.
        String sql = String.format("SELECT EXISTS(SELECT 1 FROM %s WHERE %s=#{%s} %s)", tableInfo.getTableName(),
                tableInfo.getKeyColumn(), tableInfo.getKeyProperty(), tableInfo.getLogicDeleteSql(true, true));
        SqlSource sqlSource = super.createSqlSource(configuration, sql, Object.class);
        // EXISTS always returns one row, mapped to Boolean.
        return this.addSelectMappedStatementForOther(mapperClass, methodName, sqlSource, Boolean.class);
    }
}
