/*
 * Unchecked exception for errors while building SQL, such as select-item text that does not parse.
 */
package org.brisaria.tool.sql.exception;

/**
 * SQL构建异常
 */
public class SqlBuilderException extends RuntimeException {

    public SqlBuilderException(String message) {
        super(message);
    }

    public SqlBuilderException(String message, Throwable cause) {
        super(message, cause);
    }
}
