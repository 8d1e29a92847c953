/*
 * Checks how JoinQueryWrapper renders joins for User queries run on H2: joins by entity class, by
 * table name and by subquery, columns selected from joined tables, and parameter numbering. Inside
 * on(), eq compares two columns while eqValue binds a value. Camel-case names render as snake-case
 * columns, such as t.deptId as t.dept_id.
 */
package org.brisaria.tool.sql.mybatisplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.junit.jupiter.api.Test;

class JoinQueryWrapperTest {

    @Test
    void joinsByClassTableAndSubqueryWithSelectedColumns() {
        JoinQueryWrapper<User> wrapper = new JoinQueryWrapper<>(User.class);
        // A class join without an alias is named t0. The table join d only filters and adds no
        // columns. The subquery join s adds only its id, as salesId.
        wrapper.leftJoin(Dept.class).select("name AS deptName").on().eq("t0.id", "t.deptId").end()
                .leftJoin("t_dept", "d").on().eq("d.id", "t.deptId").eqValue("d.name", "Dev").end()
                .leftJoin(sub -> sub.select("id").from("t_dept").where().eqValue("name", "Sales").end(), "s")
                .selectAs("id", "salesId").on().eq("s.id", "t.deptId").end()
                .in("t.id", 1, 3, 4).orderByAsc("t.id");

        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            List<User> users = session.getMapper(UserMapper.class).selectJoinList(wrapper);

            // The rows are users 1, 3 and 4 by id; user 4 matches no department, so the left join
            // leaves its deptName null.
            assertEquals(List.of("Sales", "Dev"), users.stream().limit(2).map(User::getDeptName).toList());
            assertNull(users.get(2).getDeptName());
        }
        // getSqlSelect holds only the columns picked from joined tables, each prefixed with its
        // join alias and with the alias snake-cased.
        assertEquals("t0.name AS dept_name, s.id AS sales_id", wrapper.getSqlSelect());

        JoinQueryWrapper<User> counted = new JoinQueryWrapper<>(User.class);
        // The inner join drops users without a department, and the correlated COUNT(*) per
        // department lands in the age property, so users 1 and 2 share a two-user department and
        // user 3 sits alone.
        counted.clearDefaultSelectedFields().select("t.id").join(Dept.class, "d")
                .selectAs(sq -> sq.from("t_user", "u").selectExpression("COUNT(*)").where().eq("u.deptId", "d.id").end(), "age")
                .on().eq("d.id", "t.deptId").end().orderByAsc("t.id");
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            assertEquals(List.of(2, 2, 1), session.getMapper(UserMapper.class).selectJoinList(counted).stream()
                    .map(User::getAge).toList());
        }
        SqlBuilderException blankAlias = assertThrows(SqlBuilderException.class,
                () -> new JoinQueryWrapper<>(User.class).join(Dept.class).selectAs("name", ""));
        // The message says the alias of selected field [name] must not be empty.
        assertEquals("选择字段[name]的别名不能为空", blankAlias.getMessage());
    }

    @Test
    void joinParametersShareTheWrapperNumberingAndRenderTheSameTwice() {
        JoinQueryWrapper<User> wrapper = new JoinQueryWrapper<>(User.class);
        wrapper.join(Dept.class, "d").on().eq("d.id", "t.deptId").end()
                .join("t_dept", "x").end()
                .eq("t.age", 30);

        // Reading the segment a second time must give identical text; the x join has no on() and
        // so renders without an ON clause.
        String joinSegment = wrapper.getJoinSqlSegment();

        assertEquals("INNER JOIN t_dept AS d ON d.id = t.dept_id INNER JOIN t_dept AS x", joinSegment);
        assertEquals(joinSegment, wrapper.getJoinSqlSegment());

        JoinQueryWrapper<User> byEnums = new JoinQueryWrapper<>(User.class);
        // Enum constants stand in for the Dept and User column names; the inner join leaves only
        // the three users that have a department.
        byEnums.join(Dept.class, "d").select("name AS deptName").on().eq(Dept.Field.id, User.Field.deptId).end()
                .orderByAsc("t.id");
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            assertEquals(List.of("1:ann:Sales", "2:bob:Sales", "3:cat:Dev"), session.getMapper(UserMapper.class)
                    .selectJoinList(byEnums).stream().map(User::toString).toList());
        }

        JoinQueryWrapper<User> valued = new JoinQueryWrapper<>(User.class);
        // eq runs before the join, so the WHERE value takes MPGENVAL1 and the ON value MPGENVAL2:
        // both draw on one counter and land in one parameter map.
        valued.eq("t.age", 30).join(Dept.class).on().eqValue("t0.name", "Dev").end();
        assertEquals("WHERE (t.age = #{ew.paramNameValuePairs.MPGENVAL1})", valued.getCustomSqlSegment());
        assertEquals("INNER JOIN t_dept AS t0 ON t0.name = #{ew.paramNameValuePairs.MPGENVAL2}", valued.getJoinSqlSegment());
        assertEquals(Map.of("MPGENVAL1", 30, "MPGENVAL2", "Dev"), valued.getParamNameValuePairs());
    }

    @Test
    void clearDefaultSelectedFieldsKeepsOnlyTheSelectedColumns() {
        JoinQueryWrapper<User> wrapper = new JoinQueryWrapper<>(User.class);
        // Clearing the default fields drops the User columns, so only user_name and the joined
        // deptName are read back, and id and age stay null.
        wrapper.clearDefaultSelectedFields().select("t.user_name")
                .join(Dept.class).select("name AS deptName").on().eq("t0.id", "t.deptId").end()
                .eq("t.id", 2);

        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            User user = session.getMapper(UserMapper.class).selectJoinOne(wrapper);

            assertEquals("bob", user.getUserName());
            assertEquals("Sales", user.getDeptName());
            assertNull(user.getId());
            assertNull(user.getAge());
        }
    }
}
