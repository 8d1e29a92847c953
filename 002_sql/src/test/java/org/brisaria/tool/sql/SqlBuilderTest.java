/*
 * Builds each statement kind through its fluent builder and compares the finished text and
 * parameter map with exact expected values. The expectations fix the output rules: camel-case
 * names become snake_case, functions and keywords inside expressions are lower-cased, unqualified
 * selected fields take the main table alias, and every bound value becomes a #{sqlParameterN}
 * placeholder numbered in registration order. Numbering is shared across joins, subqueries and
 * union items, and errors surface as SqlBuilderException either when the bad argument is given or
 * at buildSql.
 */
package org.brisaria.tool.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brisaria.tool.sql.builder.StandardDeleteSqlBuilder;
import org.brisaria.tool.sql.builder.StandardInsertSqlBuilder;
import org.brisaria.tool.sql.builder.StandardSelectSql;
import org.brisaria.tool.sql.builder.StandardSelectSqlBuilder;
import org.brisaria.tool.sql.builder.StandardUnionSqlBuilder;
import org.brisaria.tool.sql.builder.StandardUpdateSqlBuilder;
import org.brisaria.tool.sql.common.SimpleSqlParameterManager;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.interfaces.ParameterizedSql;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.junit.jupiter.api.Test;

class SqlBuilderTest {

    /**
     * Only the nested Field enums matter; their constants name columns, and the enclosing class is
     * what a TableAliasManager alias is registered against.
     */
    static class User {
        enum Field { userName, deptId }
    }

    static class Dept {
        enum Field { id, deptName }
    }

    /**
     * Expected map with keys sqlParameter0, sqlParameter1 and so on in argument order; Map.equals
     * ignores order, so the assertions check which number each value got, not iteration order.
     */
    private static Map<String, Object> parameters(Object... values) {
        Map<String, Object> parameters = new LinkedHashMap<>();
        for (int i = 0; i < values.length; i++) {
            parameters.put("sqlParameter" + i, values[i]);
        }
        return parameters;
    }

    @Test
    void selectBuildsEveryClauseWithPlaceholders() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // The ON value 1 is registered before any WHERE value, so it becomes sqlParameter0 and the
        // WHERE values start at 1; numbering follows call order.
        builder.select("id", "userName AS name").selectExpression("COUNT(o.id) orderCount")
                .from("user", "t")
                .leftJoin("orders", "o").on().eq("o.userId", "t.id").eqValue("o.status", 1).end()
                .rightJoin("dept", "d").on().eq("d.id", "t.deptId").end()
                .where().eqValue("t.age", 18).neValue("t.type", "x").ltValue("t.a", 1).leValue("t.b", 2)
                .gtValue("t.c", 3).geValue("t.d", 4).betweenValue("t.score", 1, 9).notBetween("t.e", "t.f", "t.g")
                .inValue("t.kind", "a", "b").notInValue("t.kind", "c").isNull("t.deletedAt").isNotNull("t.name")
                .like("t.userName", "jo").likeLeft("t.email", "@x.org").notLikeRight("t.phone", "1")
                .expression("t.level > {?}", 5)
                .groupBy("t.id", "t.userName").having().gtValue("COUNT(o.id)", 1).end()
                .orderByDesc("t.createTime").orderByAsc("t.id").limit(10).offset(20).end();

        ParameterizedSql sql = builder.buildSql();

        // Unqualified fields gain alias t, COUNT is lower-cased and orderCount becomes
        // order_count; the parameters show like wrapping the value in % on both sides, likeLeft
        // putting % before it and notLikeRight after it.
        assertEquals("SELECT t.id, t.user_name AS name, count(o.id) AS order_count FROM user AS t"
                + " LEFT JOIN orders AS o ON o.user_id = t.id AND o.status = #{sqlParameter0}"
                + " RIGHT JOIN dept AS d ON d.id = t.dept_id"
                + " WHERE t.age = #{sqlParameter1} AND t.type <> #{sqlParameter2} AND t.a < #{sqlParameter3}"
                + " AND t.b <= #{sqlParameter4} AND t.c > #{sqlParameter5} AND t.d >= #{sqlParameter6}"
                + " AND t.score BETWEEN #{sqlParameter7} AND #{sqlParameter8} AND t.e NOT BETWEEN t.f AND t.g"
                + " AND t.kind IN (#{sqlParameter9}, #{sqlParameter10}) AND t.kind NOT IN (#{sqlParameter11})"
                + " AND t.deleted_at IS NULL AND t.name IS NOT NULL AND t.user_name LIKE #{sqlParameter12}"
                + " AND t.email LIKE #{sqlParameter13} AND t.phone NOT LIKE #{sqlParameter14}"
                + " AND t.level > #{sqlParameter15}"
                + " GROUP BY t.id, t.user_name HAVING count(o.id) > #{sqlParameter16}"
                + " ORDER BY t.create_time DESC, t.id ASC LIMIT 10 OFFSET 20", sql.getSql());
        // Seventeen values: the ON value, the WHERE values in call order with betweenValue giving
        // two and inValue one per element, the expression value 5, then the HAVING value.
        assertEquals(parameters(1, 18, "x", 1, 2, 3, 4, 1, 9, "a", "b", "c", "%jo%", "%@x.org", "1%", 5, 1),
                sql.getParameters());
    }

    @Test
    void insertBuildsRowsAndConflictHandling() {
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("id", 1);
        first.put("userName", "ann");
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("id", 2);
        StandardInsertSqlBuilder upsert = new StandardInsertSqlBuilder();
        // The second row lacks userName, so that cell is written as a literal NULL and registers
        // no parameter; setConflict reads the proposed value through excluded.
        upsert.insertInto("user").fields("id", "userName").values(List.of(first, second))
                .onConflict("pk_user").doUpdate().setConflict("userName", "userName")
                .set("score", "score + {?}", 3).setValue("age", 4).end();

        ParameterizedSql sql = upsert.buildSql();

        assertEquals("INSERT INTO user(id, user_name) VALUES (#{sqlParameter0}, #{sqlParameter1}), (#{sqlParameter2}, NULL)"
                + " ON CONFLICT ON CONSTRAINT pk_user DO UPDATE SET user_name = excluded.user_name,"
                + " score = score + #{sqlParameter3}, age = #{sqlParameter4}", sql.getSql());
        // Three row values, then the set expression value and the setValue value.
        assertEquals(parameters(1, "ann", 2, 3, 4), sql.getParameters());

        StandardInsertSqlBuilder ignore = new StandardInsertSqlBuilder();
        ignore.insertInto("user").fields("id").values(Map.of("id", 5)).onConflict("pk_user").doNothing();
        assertEquals("INSERT INTO user(id) VALUES (#{sqlParameter0}) ON CONFLICT ON CONSTRAINT pk_user DO NOTHING",
                ignore.buildSql().getSql());
    }

    @Test
    void updateBuildsSetItemsAndWhere() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("userName", "bob");
        values.put("age", 30);
        StandardUpdateSqlBuilder builder = new StandardUpdateSqlBuilder();
        // setValues registers entries in the map's iteration order, which the LinkedHashMap fixes
        // so the expected numbering holds; the two {?} take 2 and 1 in order.
        builder.update("user", "t").setValues(values).set("score", "score * {?} + {?}", 2, 1)
                .where().eqValue("t.id", 7).end();

        ParameterizedSql sql = builder.buildSql();

        assertEquals("UPDATE user AS t SET user_name = #{sqlParameter0}, age = #{sqlParameter1},"
                + " score = score * #{sqlParameter2} + #{sqlParameter3} WHERE t.id = #{sqlParameter4}", sql.getSql());
        assertEquals(parameters("bob", 30, 2, 1, 7), sql.getParameters());
    }

    @Test
    void deleteBuildsFromAndWhere() {
        StandardDeleteSqlBuilder builder = new StandardDeleteSqlBuilder();
        // or() opens a group attached to the previous condition with OR; holding a single item, it
        // gets no parentheses.
        builder.from("user").where().eqValue("deptId", 3).or().isNull("name").endOr().end();

        ParameterizedSql sql = builder.buildSql();

        assertEquals("DELETE FROM user WHERE dept_id = #{sqlParameter0} OR name IS NULL", sql.getSql());
        assertEquals(parameters(3), sql.getParameters());
    }

    @Test
    void unionNumbersParametersAcrossSelects() {
        StandardUnionSqlBuilder builder = new StandardUnionSqlBuilder();
        // The first item's keyword is not written, each select is parenthesised, and numbering
        // continues across items, so age 2 becomes sqlParameter1. A select without an alias gets
        // t, which prefixes selected fields but not bare WHERE columns.
        builder.union(select -> select.select("id").from("user").where().eqValue("age", 1))
                .unionAll(select -> select.select("id").from("admin").where().eqValue("age", 2))
                .union(select -> select.select("id").from("guest"));

        ParameterizedSql sql = builder.buildSql();

        assertEquals("(SELECT t.id FROM user AS t WHERE age = #{sqlParameter0})"
                + " UNION ALL (SELECT t.id FROM admin AS t WHERE age = #{sqlParameter1})"
                + " UNION (SELECT t.id FROM guest AS t)", sql.getSql());
        assertEquals(parameters(1, 2), sql.getParameters());
    }

    @Test
    void subqueriesShareTheParameterNumbering() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // Subqueries are numbered as they are built: the selected one, the FROM one, the joined
        // one and the IN one, then u.kind; join without a type renders INNER JOIN.
        builder.selectAs(sub -> sub.selectExpression("MAX(o.total)").from("orders", "o").where()
                        .eq("o.userId", "u.id").gtValue("o.total", 10), "maxTotal")
                .from(sub -> sub.select("id").from("user").where().eqValue("active", true), "u")
                .join(sub -> sub.select("userId").from("role").where().eqValue("name", "admin"), "r")
                .on().eq("r.userId", "u.id").end()
                .where().in("u.id", sub -> sub.select("userId").from("vip").where().ltValue("level", 3))
                .eqValue("u.kind", "k").end();

        ParameterizedSql sql = builder.buildSql();

        assertEquals("SELECT (SELECT max(o.total) FROM orders AS o WHERE o.user_id = u.id AND o.total > #{sqlParameter0})"
                + " AS max_total FROM (SELECT t.id FROM user AS t WHERE active = #{sqlParameter1}) AS u"
                + " INNER JOIN (SELECT t.user_id FROM role AS t WHERE name = #{sqlParameter2}) AS r ON r.user_id = u.id"
                + " WHERE u.id IN (SELECT t.user_id FROM vip AS t WHERE level < #{sqlParameter3})"
                + " AND u.kind = #{sqlParameter4}", sql.getSql());
        assertEquals(parameters(10, true, "admin", 3, "k"), sql.getParameters());
    }

    @Test
    void nestAndOrGroupsGetParenthesesOnlyAroundSeveralItems() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // A nest with one condition is written bare, a nest with an OR pair is parenthesised, and
        // the trailing or() group's two conditions are ANDed inside parentheses and attached with
        // OR.
        builder.from("user").where()
                .nest().isNull("a").endNest()
                .nest().isNull("b").or().isNull("c").endOr().endNest()
                .or().isNull("d").isNull("e").endOr().end();

        assertEquals("SELECT * FROM user AS t WHERE a IS NULL AND (b IS NULL OR c IS NULL) OR (d IS NULL AND e IS NULL)",
                builder.buildSql().getSql());
    }

    @Test
    void unaliasedExpressionsAndAnEmptyHavingBuildAsGiven() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // Unaliased expressions are kept apart from case and name conversion; the empty where()
        // and having() emit no WHERE or HAVING keyword.
        builder.selectExpression("DISTINCT deptId", "price + tax", "CASE WHEN age > 1 THEN 1 ELSE 0 END")
                .from("orders").where().groupBy("deptId").having().end();

        assertEquals("SELECT distinct dept_id, price + tax, case when age > 1 then 1 else 0 end FROM orders AS t"
                + " GROUP BY dept_id", builder.buildSql().getSql());
    }

    @Test
    void joinsUseGeneratedOrGivenAliasesAndMayOmitOn() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // join without an alias receives the generated alias t0, which the ON condition must use;
        // the role join has no ON and is written without one. Columns appear in call order, so id,
        // selected last, comes last under alias u.
        builder.from("user", "u").join("dept").select("name").on().eq("t0.id", "u.deptId").end()
                .leftJoin("role", "r").select("code AS roleCode").end()
                .select("id");

        assertEquals("SELECT t0.name, r.code AS role_code, u.id FROM user AS u INNER JOIN dept AS t0 ON t0.id = u.dept_id"
                + " LEFT JOIN role AS r", builder.buildSql().getSql());
    }

    @Test
    void enumFieldsResolveThroughTheAliasOfTheirEntity() {
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        // Aliases are registered on the entity class, so User.Field constants resolve to u and
        // Dept.Field constants to d.
        tableAliasManager.registerAlias(User.class, "u");
        tableAliasManager.registerAlias(Dept.class, "d");
        StandardSelectSql select = new StandardSelectSql(new SimpleSqlParameterManager(), tableAliasManager);
        select.select(User.Field.userName).from("user", "u").join("dept", "d").on().eq(Dept.Field.id, User.Field.deptId).end();

        assertEquals("SELECT u.user_name FROM user AS u INNER JOIN dept AS d ON d.id = u.dept_id", select.buildSqlFragment());

        StandardSelectSqlBuilder unregistered = new StandardSelectSqlBuilder();
        // Without a registered alias the enum column is written unqualified, although the table
        // has alias t.
        unregistered.from("dept").where().eqValue(Dept.Field.deptName, "x").end();
        assertEquals("SELECT * FROM dept AS t WHERE dept_name = #{sqlParameter0}", unregistered.buildSql().getSql());
    }

    @Test
    void repeatedBuildGivesTheSameText() {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        builder.select("id").from("user", "u").leftJoin("dept", "d").on().eq("d.id", "u.deptId").end()
                .where().isNotNull("u.name").orderByAsc("u.id").end();

        // A second build must return identical text, so building cannot alter the stored clauses.
        String first = builder.buildSql().getSql();

        assertEquals("SELECT u.id FROM user AS u LEFT JOIN dept AS d ON d.id = u.dept_id WHERE u.name IS NOT NULL"
                + " ORDER BY u.id ASC", first);
        assertEquals(first, builder.buildSql().getSql());
    }

    @Test
    void invalidStatementsThrowSqlBuilderException() {
        StandardSelectSqlBuilder noFrom = new StandardSelectSqlBuilder();
        noFrom.select("id");
        // A missing FROM is detected only at buildSql, not when select is called.
        assertThrows(SqlBuilderException.class, noFrom::buildSql);

        SqlBuilderException blankAlias = assertThrows(SqlBuilderException.class,
                () -> new StandardSelectSqlBuilder().selectAs("userName", " "));
        assertEquals("选择字段[userName]的别名不能为空", blankAlias.getMessage());

        assertThrows(SqlBuilderException.class,
                () -> new StandardSelectSqlBuilder().from("user").join(sub -> sub.from("dept"), ""));

        StandardInsertSqlBuilder noSetItems = new StandardInsertSqlBuilder();
        // doUpdate without set items is accepted in the chain and rejected at buildSql.
        noSetItems.insertInto("user").fields("id").values(Map.of("id", 1)).onConflict("pk_user").doUpdate();
        assertThrows(SqlBuilderException.class, noSetItems::buildSql);

        StandardUpdateSqlBuilder missingArgument = new StandardUpdateSqlBuilder();
        // The {?} without a matching argument fails at buildSql, not at set.
        missingArgument.update("user").set("score", "score + {?}");
        assertThrows(SqlBuilderException.class, missingArgument::buildSql);
    }
}
