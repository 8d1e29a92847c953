package org.brisaria.tool.sql.select;

import java.util.regex.Pattern;

import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrUtils;
import org.brisaria.tool.sql.exception.SqlBuilderException;

/**
 * SELECT语句中的项(表达式,如:{@code "FIELD_ALIAS.field AS alias_name"})
 */
public class ExpressionSelectItem implements SelectItem {

    /**
     * 识别表达式中的表字段和别名
     * 以"as"或空格分隔表达式和结尾的别名,忽略大小写;
     * 仅以空格分隔时,别名前须为单词、右括号或引号(不含DISTINCT),且别名不为END
     */
    private static final Pattern FIELD_ALIAS_SPLITTING_PATTERN
            = Pattern.compile("( +as +(?=\\w+$))|((?<=[\\w)'\"`])(?<!\\bdistinct) +(?=(?!end$)\\w+$))", Pattern.CASE_INSENSITIVE);

    /**
     * 表达式
     *
     * @return 表达式
     */
    public String getExpression() {
        return expression;
    }

    /**
     * 表达式
     */
    private final String expression;

    /**
     * 表达式的别名
     */
    private final String fieldAlias;

    public String getFieldAlias() {
        return fieldAlias;
    }

    /**
     * 构造实例
     * <p style="color:red">此构造实例,如果表达式包含别名,在实际构建SQL中会自动在别名之前的表达式上添加'AS'语法将别名和表达式连接起来</p>
     *
     * @param expression 表达式,可包含别名;允许别名上包含'as'语法糖
     */
    public ExpressionSelectItem(String expression) {
        if (StrUtils.isBlank(expression)) {
            throw new SqlBuilderException("选择字段表达式不能为空");
        }
        // The pattern only matches a space before a final word, so "t.id as uid" and "t.id uid"
        // both split into the expression and the alias, while "DISTINCT name", "price + tax" and
        // "CASE ... END" keep their final word.
        String[] tokens = FIELD_ALIAS_SPLITTING_PATTERN.split(expression);
        // An expression that is only an "as alias" separator can split to nothing, so this keeps
        // the blank-input error.
        if (tokens.length == 0) {
            throw new SqlBuilderException("选择字段表达式不能为空");
        }
        // One token means there is no trailing alias, so the whole expression is kept and the
        // alias is null.
        if (tokens.length == 1) {
            this.expression = tokens[0];
            this.fieldAlias = null;
            return;
        }
        // Only the first two tokens are kept, because the pattern only splits in front of the
        // final word.
        this.expression = tokens[0];
        this.fieldAlias = tokens[1];

    }

    @Override
    public String buildSqlFragment() {
        final StringBuilder stringBuilder = new StringBuilder();
        // Both parts go through underline-case conversion, so "t.userId uid" builds "t.user_id AS
        // uid".
        if (StrUtils.isBlank(fieldAlias)) {
            stringBuilder.append(NamingCase.toUnderlineCase(this.expression));
        } else {
            stringBuilder.append(NamingCase.toUnderlineCase(this.expression))
                    .append(" AS ")
                    .append(NamingCase.toUnderlineCase(fieldAlias));
        }
        return stringBuilder.toString();
    }
}
