/*
 * Checks that each executor builds its statement and hands the text, parameter map and, where
 * needed, the page and result type to the matching GenericSqlExecutor method. A dynamic proxy
 * implements GenericSqlExecutor and records calls into one shared list, so the final assertion
 * checks every call's method, arguments and order at once.
 */
package org.brisaria.tool.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.executor.DeleteSqlExecutor;
import org.brisaria.tool.sql.executor.GenericSqlExecutor;
import org.brisaria.tool.sql.executor.InsertSqlExecutor;
import org.brisaria.tool.sql.executor.QueryListSqlExecutor;
import org.brisaria.tool.sql.executor.QueryOneSqlExecutor;
import org.brisaria.tool.sql.executor.QueryPageSqlExecutor;
import org.brisaria.tool.sql.executor.UpdateSqlExecutor;
import org.junit.jupiter.api.Test;

class SqlExecutorTest {

    /**
     * Records each call as its method name and arguments, and answers with the given result.
     */
    private static GenericSqlExecutor recordingExecutor(List<List<Object>> calls, Object result) {
        // The handler answers every method with the same given object, so the executor's return
        // value can be checked by equality or identity; the shared list keeps calls in execution
        // order.
        return (GenericSqlExecutor) Proxy.newProxyInstance(GenericSqlExecutor.class.getClassLoader(),
                new Class<?>[]{GenericSqlExecutor.class}, (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    call.addAll(Arrays.asList(args));
                    calls.add(call);
                    return result;
                });
    }

    @Test
    void executorsHandTheBuiltSqlToTheGenericSqlExecutor() {
        List<List<Object>> calls = new ArrayList<>();
        // This page object itself must come back from execute and be passed to selectPage, as
        // assertSame and the recorded call check.
        Page<String> page = new Page<>();
        page.setCurrent(2);
        page.setSize(5);

        // The recorded text shows QueryOneSqlExecutor adding LIMIT 1 to the built select.
        assertEquals("one", new QueryOneSqlExecutor<>(recordingExecutor(calls, "one"), String.class)
                .select("name").from("user").where().eqValue("id", 1).end().execute());
        assertEquals(List.of("a"), new QueryListSqlExecutor<>(recordingExecutor(calls, List.of("a")), String.class)
                .select("name").from("user").execute());
        assertSame(page, new QueryPageSqlExecutor<>(recordingExecutor(calls, page), page, String.class)
                .from("user").execute());
        assertEquals(1, new InsertSqlExecutor(recordingExecutor(calls, 1))
                .insertInto("user").fields("name").values(Map.of("name", "ann")).execute());
        assertEquals(2, new UpdateSqlExecutor(recordingExecutor(calls, 2))
                .update("user").setValue("name", "bob").execute());
        assertEquals(3, new DeleteSqlExecutor(recordingExecutor(calls, 3))
                .from("user").where().eqValue("id", 9).end().execute());

        // Statements without bound values still pass an empty map; for selectPage the page sits
        // between the text and the map.
        assertEquals(List.of(
                List.of("selectOne", "SELECT t.name FROM user AS t WHERE id = #{sqlParameter0} LIMIT 1",
                        Map.of("sqlParameter0", 1), String.class),
                List.of("selectList", "SELECT t.name FROM user AS t", Map.of(), String.class),
                List.of("selectPage", "SELECT * FROM user AS t", page, Map.of(), String.class),
                List.of("insert", "INSERT INTO user(name) VALUES (#{sqlParameter0})", Map.of("sqlParameter0", "ann")),
                List.of("update", "UPDATE user SET name = #{sqlParameter0}", Map.of("sqlParameter0", "bob")),
                List.of("delete", "DELETE FROM user WHERE id = #{sqlParameter0}", Map.of("sqlParameter0", 9))), calls);
    }
}
