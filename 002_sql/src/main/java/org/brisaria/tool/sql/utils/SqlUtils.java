package org.brisaria.tool.sql.utils;

import java.util.LinkedHashSet;
import java.util.Set;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import org.brisaria.tool.core.text.StrFormatter;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.SqlParameterManager;

/**
 * SQL工具类
 */
public final class SqlUtils {

    /**
     * SQL表达式中的参数占位符
     */
    private static final String EXPRESSION_PLACEHOLDER = "{?}";

    private SqlUtils() {
    }

    /**
     * 处理SQL表达式: 按先后顺序将表达式中的{@code "{?}"}占位符替换为已注册参数的占位符
     *
     * @param sqlParameterManager 参数管理器
     * @param expression          SQL表达式
     * @param args                参数值, 与占位符一一对应
     * @return 处理后的SQL表达式
     */
    public static String handleSqlExpression(SqlParameterManager sqlParameterManager, String expression, Object[] args) {
        // A null args array counts as zero arguments, so an expression without placeholders still
        // passes.
        int argCount = args == null ? 0 : args.length;
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int index;
        // Placeholders are matched left to right and each takes the next argument: "a > {?} AND b
        // < {?}" with (1, 2) registers 1, then 2.
        while ((index = expression.indexOf(EXPRESSION_PLACEHOLDER, start)) >= 0) {
            if (argIndex >= argCount) {
                throw new SqlBuilderException(StrFormatter.format("SQL表达式[{}]的占位符多于参数", expression));
            }
            // Each value is registered with the statement's manager, so it is bound, never inlined.
            builder.append(expression, start, index).append(SqlParameterManager.buildParameterPlaceholder(
                    sqlParameterManager.registerParameter(args[argIndex++])));
            // Resume after the three-character placeholder so the same one is not found again.
            start = index + EXPRESSION_PLACEHOLDER.length();
        }
        // Too few or too many arguments both throw, so a count mismatch never produces SQL.
        if (argIndex < argCount) {
            throw new SqlBuilderException(StrFormatter.format("SQL表达式[{}]的参数多于占位符", expression));
        }
        return builder.append(expression, start, expression.length()).toString();
    }

    /**
     * 解析WHERE条件SQL中引用的字段名
     * <p>
     * 字段名保持SQL中的写法(如:{@code "t.user_name"}); 条件之后的GROUP BY、ORDER BY等子句不参与解析。
     * </p>
     *
     * @param conditionSql WHERE条件SQL
     * @return 字段名集合
     */
    public static Set<String> parseConditionSqlColumnNames(String conditionSql) {
        // Keeps first-seen order and lists a column referenced twice only once.
        Set<String> columnNames = new LinkedHashSet<>();
        try {
            // Partial parsing stops after the condition, before any trailing ORDER BY or LIMIT.
            CCJSqlParserUtil.parseCondExpression(conditionSql, true).accept(new ExpressionVisitorAdapter() {
                @Override
                public void visit(Column column) {
                    columnNames.add(column.getFullyQualifiedName());
                }
            });
        } catch (JSQLParserException e) {
            throw new SqlBuilderException(StrFormatter.format("条件SQL[{}]解析失败", conditionSql), e);
        }
        return columnNames;
    }
}
