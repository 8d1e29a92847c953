/*
 * One SELECT list entry made of an optional table alias, a field and an optional field alias. It
 * is either parsed from text with a regex or given part by part. When rendered, the field and its
 * alias are turned into underscore form and the table alias is kept as given.
 */
package org.brisaria.tool.sql.select;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.exception.SqlBuilderException;

/**
 * SELECT语句中的标准字段项(如:{@code "FIELD_ALIAS.field AS alias_name"}或{@code "*"})
 */
public class StandardSelectItem implements SelectItem {

    /**
     * 识别"表别名.字段 AS 字段别名"，表别名与字段别名都可省略，"AS"可省略，忽略大小写
     */
    private static final Pattern SELECT_ITEM_PATTERN
            = Pattern.compile("^\\s*(?:(\\w+)\\.)?(\\w+|\\*)(?:\\s+(?:as\\s+)?(\\w+))?\\s*$", Pattern.CASE_INSENSITIVE);

    /**
     * 表别名
     */
    private final String tableAlias;

    /**
     * 字段
     */
    private final String field;

    /**
     * 字段别名
     */
    private final String fieldAlias;

    /**
     * 解析字段文本构造实例
     *
     * @param field 字段文本,可包含表别名和字段别名,如:{@code "t.userName AS name"}
     */
    public StandardSelectItem(String field) {
        // A null field is matched as the empty string, which fails the pattern, so the result is a
        // SqlBuilderException whose message shows "null".
        Matcher matcher = SELECT_ITEM_PATTERN.matcher(field == null ? "" : field);
        // matches() needs the whole text to fit: "t.userName AS name" parses to t, userName and
        // name, while "a.b.c" or "count(id)" throw.
        if (!matcher.matches()) {
            throw new SqlBuilderException(StrFormatter.format("选择字段[{}]的格式不正确", field));
        }
        // Groups 1 and 3 are null when their parts are absent; buildSqlFragment treats null and
        // blank alike and leaves that part out.
        this.tableAlias = matcher.group(1);
        this.field = matcher.group(2);
        this.fieldAlias = matcher.group(3);
    }

    public StandardSelectItem(String tableAlias, String field, String fieldAlias) {
        this.tableAlias = tableAlias;
        this.field = field;
        this.fieldAlias = fieldAlias;
    }

    public String getTableAlias() {
        return tableAlias;
    }

    public String getField() {
        return field;
    }

    public String getFieldAlias() {
        return fieldAlias;
    }

    @Override
    public String buildSqlFragment() {
        StringBuilder stringBuilder = new StringBuilder();
        // The table alias is written verbatim, not converted.
        if (StrUtils.isNotBlank(tableAlias)) {
            stringBuilder.append(tableAlias).append('.');
        }
        // "t.userName AS fullName" renders as "t.user_name AS full_name"; "*" passes through
        // unchanged.
        stringBuilder.append(NamingCase.toUnderlineCase(field));
        if (StrUtils.isNotBlank(fieldAlias)) {
            stringBuilder.append(" AS ").append(NamingCase.toUnderlineCase(fieldAlias));
        }
        return stringBuilder.toString();
    }
}
