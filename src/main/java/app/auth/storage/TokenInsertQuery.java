/*
 * Binds an OAuthToken to a five-column INSERT OR REPLACE into IAMOAuthTokens. d fills the
 * positions in b's column order: ZUID, token, scopes, expiry, type. Null strings go to S instead
 * of l.
 */
package app.auth.storage;

import I2.u_2;

import db.query.f_2;

public final class TokenInsertQuery extends I2.l_2 {
    @Override
    public final String b() {
        // A clash on a unique key replaces the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        OAuthToken entity = (OAuthToken) obj;
        String zuid = entity.zuid;
        if (zuid == null) {
            statement.S(1);
        } else {
            statement.l(1, zuid);
        }
        String token = entity.token;
        if (token == null) {
            statement.S(2);
        } else {
            statement.l(2, token);
        }
        String scopes = entity.scopes;
        if (scopes == null) {
            statement.S(3);
        } else {
            statement.l(3, scopes);
        }
        // expiry is bound as a number at position 4 with no null branch.
        statement.x(4, entity.expiry);
        String type = entity.type;
        if (type == null) {
            statement.S(5);
        } else {
            statement.l(5, type);
        }
    }

    public TokenInsertQuery(u_2 database) {
        super(database, 0);
    }
}
