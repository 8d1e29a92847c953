/*
 * Runs each action of MybatisPlusDbActionFactory against the User mapper on H2: single-row, list
 * and page queries, counts, existence checks, updates and deletes, plus the join fragment and
 * condition fields an action collects. Each test opens its own session and builds a factory from
 * the mapper and the entity class. The assertions rely on four users who, ordered by id, are ann,
 * bob, cat and dan.
 */
package org.brisaria.tool.sql.mybatisplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.exception.SqlBuilderException;
import org.brisaria.tool.sql.mybatisplus.mybatis.MybatisPlusDbActionFactory;
import org.brisaria.tool.sql.singular.facade.ConditionFields;
import org.brisaria.tool.sql.singular.facade.EntityRelationDescriptor;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.junit.jupiter.api.Test;

class MybatisPlusDbActionFactoryTest {

    /**
     * associate() turns this into a left join aliased t0 that matches User's deptId against the
     * joined id, and adds name AS deptName to the selection.
     */
    private static final EntityRelationDescriptor DEPT = new EntityRelationDescriptor(Dept.class,
            List.of("name AS deptName"), "deptId", null);

    private static List<String> names(List<User> users) {
        return users.stream().map(User::getUserName).toList();
    }

    @Test
    void queryActionsReturnRowsPagesCountsAndExistence() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            MybatisPlusDbActionFactory<User> factory = new MybatisPlusDbActionFactory<>(
                    session.getMapper(UserMapper.class), User.class);

            User ann = factory.queryOne().associate(DEPT).eq(User.Field.userName, "ann").execute();
            assertEquals("Sales", ann.getDeptName());

            // limit(3) caps the rows after ordering by age descending, so the three oldest
            // qualifying users come back.
            List<User> users = factory.queryList()
                    .leftJoin(Dept.class, "d").selectAs("name", "deptName").on().eq("d.id", "t.deptId").end()
                    .ge("t.age", 25).or(nested -> nested.isNull("t.deptId")).orderByDesc(User.Field.age).limit(3)
                    .execute();
            assertEquals(List.of("cat", "ann", "bob"), names(users));
            assertEquals("Dev", users.get(0).getDeptName());

            Page<User> request = new Page<>();
            request.setCurrent(2);
            request.setSize(3);
            // Page 2 of size 3 skips the first three rows by id, which leaves only dan of the
            // four, while the total still counts every row.
            IPage<User> page = factory.queryPage().orderByAsc("t.id").pageable(request).execute();
            assertEquals(List.of("dan"), names(page.getRecords()));
            assertEquals(4, page.getTotal());
            assertEquals(2, page.getCurrent());
            assertEquals(3, page.getSize());

            // {0} is bound to 1, so only department 1, the one with more than one user, is
            // returned.
            assertEquals(List.of(1L), factory.queryList().clearDefaultSelectedFields()
                    .select("t.deptId").groupBy("t.deptId").having("COUNT(*) > {0}", 1).execute()
                    .stream().map(User::getDeptId).toList());
            assertEquals(3L, factory.count().in("t.deptId", 1, 2).execute());
            assertTrue(factory.exists().between(User.Field.age, 35, 45).execute());
            assertFalse(factory.exists().eq("t.userName", "zed").execute());
        }
    }

    @Test
    void listQuerySkipsTheRowsOfEarlierPages() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            MybatisPlusDbActionFactory<User> factory = new MybatisPlusDbActionFactory<>(
                    session.getMapper(UserMapper.class), User.class);
            Page<User> request = new Page<>();
            request.setCurrent(2);
            request.setSize(2);

            // pageable on a list query becomes an offset: page 2 of size 2 skips (2 - 1) * 2 = 2
            // rows and returns cat and dan, while limit 2 with offset 1 skips only ann.
            assertEquals(List.of("cat", "dan"), names(factory.queryList().orderByAsc("t.id").pageable(request).execute()));
            assertEquals(List.of("bob", "cat"), names(factory.queryList().orderByAsc("t.id").limit(2).offset(1).execute()));
        }
    }

    @Test
    void updateAndDeleteReturnTheRowsChanged() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            MybatisPlusDbActionFactory<User> factory = new MybatisPlusDbActionFactory<>(
                    session.getMapper(UserMapper.class), User.class);

            // The update moves both department 1 users into department 2 and raises their ages by
            // one in SQL, so those under 40 read back as 26 and 31.
            assertEquals(2L, factory.update().set("deptId", 2).setSql("age = age + 1").eq("deptId", 1).execute());
            assertEquals(List.of(26, 31), factory.queryList().eq("t.deptId", 2).lt("t.age", 40).orderByAsc("t.age")
                    .execute().stream().map(User::getAge).toList());
            // Department 2 now holds three users, the two moved plus the one already there, which
            // leaves a single row.
            assertEquals(3L, factory.delete().eq("deptId", 2).execute());
            assertEquals(1L, factory.count().execute());
            // Rolling back undoes the update and the delete made in this session.
            session.rollback();
        }
    }

    @Test
    void associateJoinsOnTheForeignKeyAndConditionFieldsAreParsed() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            QueryAction<List<User>> action = new MybatisPlusDbActionFactory<>(session.getMapper(UserMapper.class),
                    User.class).queryList().associate(DEPT).eq("t.userName", "ann")
                    .and(nested -> nested.gt(User.Field.age, 1).or().isNull("t0.name")).orderByAsc("t.id");

            // buildSqlFragment returns the join built by associate(), with the foreign key on the
            // User side of ON.
            assertEquals("LEFT JOIN t_dept AS t0 ON t.dept_id = t0.id", action.buildSqlFragment());
            ConditionFields conditionFields = action.getConditionFields();
            assertTrue(conditionFields.hasField("t", "userName"));
            assertTrue(conditionFields.hasField(User.Field.age));
            assertTrue(conditionFields.hasField("t0.name"));
            // deptId appears only in the join's ON clause, which does not count as a condition
            // field; fields inside the nested group do count.
            assertFalse(conditionFields.hasField(User.Field.deptId));
        }
    }

    @Test
    void nestedActionsAndPageQueriesWithoutAPageCannotExecute() {
        try (SqlSession session = H2Database.SQL_SESSION_FACTORY.openSession()) {
            MybatisPlusDbActionFactory<User> factory = new MybatisPlusDbActionFactory<>(
                    session.getMapper(UserMapper.class), User.class);

            // Calling execute on the nested action handed to nested() or or() fails, and so does a
            // page query with no page set.
            assertThrows(SqlBuilderException.class, () -> factory.queryList().nested(QueryAction::execute));
            assertThrows(SqlBuilderException.class, () -> factory.update().or(nested -> nested.execute()));
            assertThrows(SqlBuilderException.class, () -> factory.queryPage().execute());
        }
    }
}
