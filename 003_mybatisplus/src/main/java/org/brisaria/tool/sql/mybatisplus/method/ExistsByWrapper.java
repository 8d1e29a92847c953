/*
 * Registers a Boolean EXISTS query on the bare table, with conditions from an ordinary
 * MyBatis-Plus Wrapper rather than a JoinWrapper.
 */
package org.brisaria.tool.sql.mybatisplus.method;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据 Wrapper 条件判断是否存在记录
 * <p>package { @link BrisariaMapper#existsByWrapper(Wrapper) }</p>
 */
public class ExistsByWrapper extends AbstractMethod {

    /**
     * The name passed here must match BrisariaMapper.existsByWrapper.
     */
    public ExistsByWrapper() {
        super("existsByWrapper");
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        // The table has no alias here, so Wrapper conditions name columns directly, as user_name
        // in the mapper test; the inherited sqlWhereEntityWrapper writes the WHERE text from ew.
        String sql = String.format("<script>%s SELECT EXISTS(SELECT 1 FROM %s %s) %s\n</script>", sqlFirst(),
                tableInfo.getTableName(), sqlWhereEntityWrapper(true, tableInfo), sqlComment());
        SqlSource sqlSource = super.createSqlSource(configuration, sql, modelClass);
        return this.addSelectMappedStatementForOther(mapperClass, methodName, sqlSource, Boolean.class);
    }
}
