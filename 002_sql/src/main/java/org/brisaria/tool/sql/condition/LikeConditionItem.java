package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class LikeConditionItem implements ConditionItem {

    /**
     * 参数管理器。
     */
    protected final SqlParameterManager sqlParameterManager;
    /**
     * 模糊匹配类型。
     */
    protected final LikeType likeType;
    /**
     * 左侧字段名。
     */
    protected final String leftField;
    /**
     * 匹配的数据值。
     */
    protected final String likeValue;

    /**
     * 创建 {@link LikeConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param likeType like类型
     * @param leftField 左侧字段名
     * @param likeValue 匹配值
     */
    public LikeConditionItem(SqlParameterManager sqlParameterManager, LikeType likeType,
            String leftField, String likeValue) {
        // likeValue is stored raw; wildcards are added from likeType only at build time.
        this.sqlParameterManager = sqlParameterManager;
        this.likeType = likeType;
        this.leftField = leftField;
        this.likeValue = likeValue;
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // The template is applied before registration, so the parameter carries the wildcards and
        // the SQL text carries only the placeholder.
        return StrFormatter.format("{} LIKE {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(
                        StrFormatter.format(likeType.getTemplate(), likeValue))));
    }
}
