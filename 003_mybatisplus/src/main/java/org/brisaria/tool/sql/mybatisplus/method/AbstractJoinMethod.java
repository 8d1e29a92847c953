/*
 * Registers a MyBatis-Plus select statement for a mapper method: its script selects the main
 * table's columns under a table alias, then appends the join and condition fragments a JoinWrapper
 * carries as ew. Subclasses pass their method name and reuse sqlJoinFromWhere to build other
 * selects over the same joined FROM.
 */
package org.brisaria.tool.sql.mybatisplus.method;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;
import org.brisaria.tool.sql.interfaces.Join;
import org.brisaria.tool.sql.mybatisplus.extension.JoinWrapper;

/**
 * 联表查询方法：主表别名为 t，JOIN 片段与查询字段来自 {@link JoinWrapper}
 */
public abstract class AbstractJoinMethod extends AbstractMethod {

    protected AbstractJoinMethod(String methodName) {
        super(methodName);
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        // The choose script picks columns at execution time from ew, and FROM, joins and
        // conditions follow in that order.
        String sql = String.format("<script>%s SELECT %s %s %s\n</script>", sqlFirst(), sqlJoinSelectColumns(tableInfo),
                sqlJoinFromWhere(tableInfo), sqlComment());
        SqlSource sqlSource = super.createSqlSource(configuration, sql, modelClass);
        // Rows map to the table's entity, so columns selected from joined tables reach entity
        // properties through their aliases.
        return this.addSelectMappedStatementForTable(mapperClass, methodName, sqlSource, tableInfo);
    }

    /**
     * 查询字段：主表字段加上表别名前缀, 再加上 Wrapper 选择的字段; 主表默认字段被清除时只有 Wrapper 选择的字段
     *
     * @param tableInfo 主表信息
     * @return 查询字段的脚本
     */
    protected String sqlJoinSelectColumns(TableInfo tableInfo) {
        List<String> columns = new ArrayList<>();
        // Each default column carries the main alias so it stays unambiguous when joined tables
        // share column names; the key column comes first when the table has one.
        if (StringUtils.isNotBlank(tableInfo.getKeySqlSelect())) {
            columns.add(JoinWrapper.TABLE_ALIAS_PREFIX + tableInfo.getKeySqlSelect());
        }
        for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
            if (fieldInfo.isSelect()) {
                columns.add(JoinWrapper.TABLE_ALIAS_PREFIX + fieldInfo.getSqlSelect());
            }
        }
        // When default fields are cleared only ew.sqlSelect is used; otherwise the Wrapper's
        // selection follows a comma if non-empty. ${} inserts the ew text as it is rather than
        // binding it.
        String selected = "ew != null and ew.sqlSelect != null and ew.sqlSelect != ''";
        return "<choose><when test=\"ew != null and ew.clearedDefaultSelectedFields\">${ew.sqlSelect}</when><otherwise>"
                + String.join(",", columns) + "<if test=\"" + selected + "\">, ${ew.sqlSelect}</if></otherwise></choose>";
    }

    /**
     * FROM 主表、JOIN 片段与 Wrapper 的 WHERE、GROUP BY、ORDER BY 及 last() 片段
     *
     * @param tableInfo 主表信息
     * @return FROM 及其后子句的脚本
     */
    protected String sqlJoinFromWhere(TableInfo tableInfo) {
        // The join segment must precede customSqlSegment, whose WHERE, GROUP BY, ORDER BY and
        // last() text would otherwise come before the joins; with no ew only the bare FROM
        // remains.
        return "FROM " + tableInfo.getTableName() + " " + Join.TABLE_ALIAS
                + " <if test=\"ew != null\">${ew.joinSqlSegment} ${ew.customSqlSegment}</if>";
    }
}
