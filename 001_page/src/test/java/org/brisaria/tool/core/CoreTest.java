/*
 * Unit tests that fix the expected output of camel-case to underscore conversion, {} placeholder
 * filling and page counting.
 */
package org.brisaria.tool.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.core.text.NamingCase;
import org.brisaria.tool.core.text.StrFormatter;
import org.junit.jupiter.api.Test;

class CoreTest {

    @Test
    void toUnderlineCaseConvertsCamelCaseAndKeepsTheRest() {
        assertEquals("create_time", NamingCase.toUnderlineCase("createTime"));
        assertEquals("t.user_id", NamingCase.toUnderlineCase("t.userId"));
        // Only P, the last capital before the lower-case "arser", and X, which follows the digit
        // 2, get an underscore.
        assertEquals("html_parser2_x", NamingCase.toUnderlineCase("HTMLParser2X"));
        assertEquals("t.user_name", NamingCase.toUnderlineCase("t.user_name"));
        // Capitals with no lower-case letter after them are only lowered, so the whole text keeps
        // its shape.
        assertEquals("count(*) as total", NamingCase.toUnderlineCase("COUNT(*) AS TOTAL"));
    }

    @Test
    void formatFillsPlaceholdersInOrder() {
        assertEquals("a = 1 AND {}", StrFormatter.format("{} = {} AND {}", "a", 1));
        // The inserted "{}" is not filled again, because the search runs over the template and not
        // over the output.
        assertEquals("%{}%", StrFormatter.format("%{}%", "{}"));
    }

    @Test
    void pageSizeCountsThePartialLastPage() {
        Page<String> page = new Page<>();
        page.setSize(10);
        page.setTotal(21);
        // (21 + 10 - 1) / 10 = 3: two full pages plus the partial one.
        assertEquals(3, page.getPageSize());
        page.setSize(0);
        assertEquals(0, page.getPageSize());
    }
}
