/*
 * Deletes the IAMOAuthTokens rows whose token column equals an OAuthToken's token string. d binds
 * only that field, at position 1, and uses S when it is null.
 */
package app.auth.storage;

import I2.u_2;

import db.query.f_2;

public final class TokenDeleteQuery extends I2.k_2 {
    @Override
    public final String b() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        String token = ((OAuthToken) obj).token;
        if (token == null) {
            statement.S(1);
        } else {
            statement.l(1, token);
        }
    }

    public TokenDeleteQuery(u_2 database) {
        super(database, 0);
    }
}
