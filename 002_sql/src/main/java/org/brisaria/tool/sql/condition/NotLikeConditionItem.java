package org.brisaria.tool.sql.condition;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL 条件单项：用于表示条件片段并构建对应 SQL。
 *
 */
public class NotLikeConditionItem extends LikeConditionItem {

    /**
     * 创建 {@link NotLikeConditionItem} 实例。
     *
     * @param sqlParameterManager 参数管理器
     * @param likeType like类型
     * @param leftField 左侧字段名
     * @param likeValue 匹配值
     */
    public NotLikeConditionItem(SqlParameterManager sqlParameterManager, LikeType likeType,
            String leftField, String likeValue) {
        // The template and the value are stored by the parent and combined at build time.
        super(sqlParameterManager, likeType, leftField, likeValue);
    }

    /**
     * 构建单项 SQL 片段。
     *
     * @return 条件 SQL 片段
     */
    @Override
    public String buildSqlFragment() {
        // The wildcards are applied from likeType exactly as in the parent; only the keyword
        // becomes NOT LIKE.
        return StrFormatter.format("{} NOT LIKE {}", NamingCase.toUnderlineCase(leftField),
                SqlParameterManager.buildParameterPlaceholder(sqlParameterManager.registerParameter(StrFormatter.format(likeType.getTemplate(), likeValue))));
    }
}
