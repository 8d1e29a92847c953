/*
 * Shared SQL-building string constants layered on StrPool; COMMA_WITH_SPACE is the separator
 * CompositeSetItem uses between assignments.
 */
package org.brisaria.tool.sql.utils;

import org.brisaria.tool.core.text.StrPool;

public interface SqlPool extends StrPool {

    String HASH_LEFT_BRACE = "#{";
    String RIGHT_BRACE = "}";

    String AS_KEYWORD = "AS";

    String AS_KEYWORD_WITH_SPACE = " AS ";

    String ASTERISK = "*";

    String LEFT_BRACKET = "(";
    String RIGHT_BRACKET = ")";


    String COMMA_WITH_SPACE = ", ";

    String SQL_NULL = "NULL";

}
