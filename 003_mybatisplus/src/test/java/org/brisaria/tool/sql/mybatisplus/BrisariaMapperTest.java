/*
 * Runs each injected mapper method against the H2 database and checks the results against the rows
 * it holds.
 */
package org.brisaria.tool.sql.mybatisplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.junit.jupiter.api.Test;

class BrisariaMapperTest {

    /**
     * Builds a new wrapper on each call, so conditions added by one assertion, such as gt or
     * orderByAsc, never reach another. Dept joins under the generated alias t0, and its name is
     * selected as deptName to fill that User property.
     */
    private static JoinQueryWrapper<User> salesUsers() {
        JoinQueryWrapper<User> wrapper = new JoinQueryWrapper<>(User.class);
        wrapper.join(Dept.class).selectAs("name", "deptName").on().eq("t0.id", "t.deptId").end()
                .eq("t0.name", "Sales");
        return wrapper;
    }

    @Test
    void injectedMethodsQueryTheDatabase() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            UserMapper mapper = session.getMapper(UserMapper.class);

            assertTrue(mapper.existsById("3"));
            assertFalse(mapper.existsById("9"));
            assertTrue(mapper.existsByWrapper(new QueryWrapper<User>().eq("user_name", "ann")));
            assertFalse(mapper.existsByWrapper(new QueryWrapper<User>().eq("user_name", "zed")));
            assertTrue(mapper.existsByJoinWrapper(salesUsers()));
            // Adding age above 50 leaves no matching Sales user, so the same join answers false.
            assertFalse(mapper.existsByJoinWrapper(salesUsers().gt("t.age", 50)));
            assertEquals(2L, mapper.selectJoinCount(salesUsers()));

            User bob = mapper.selectJoinOne(salesUsers().eq("t.user_name", "bob"));
            assertEquals(25, bob.getAge());
            assertEquals("Sales", bob.getDeptName());

            List<User> users = mapper.selectJoinList(salesUsers().orderByAsc("t.id"));
            assertEquals(List.of("ann", "bob"), users.stream().map(User::getUserName).toList());
            assertEquals(List.of("Sales", "Sales"), users.stream().map(User::getDeptName).toList());

            // Page 2 of size 1 holds the second Sales user by id, while the total of 2 comes from
            // the pagination interceptor's count.
            Page<User> page = mapper.selectJoinPage(new Page<>(2, 1), salesUsers().orderByAsc("t.id"));
            assertEquals(2, page.getTotal());
            assertEquals(List.of("bob"), page.getRecords().stream().map(User::getUserName).toList());
        }
    }
}
