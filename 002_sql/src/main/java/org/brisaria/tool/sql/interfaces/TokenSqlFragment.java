/*
 * Wraps a fixed string as a SqlFragment; buildSqlFragment returns it verbatim, including null,
 * because the constructor does not check it.
 */
package org.brisaria.tool.sql.interfaces;

public class TokenSqlFragment implements SqlFragment {

    private final String token;

    public String getToken() {
        return token;
    }

    public TokenSqlFragment(String token) {
        this.token = token;
    }

    @Override
    public String buildSqlFragment() {
        return token;
    }

}
