/*
 * Supplies SQL that overwrites token, scopes and expiry on the rows matching a ZUID and type.
 */
package app.auth.storage;

import I2.E_2;
import I2.u_2;

public final class TokenUpdateQuery extends E_2 {
    @Override
    public final String b() {
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE ZUID = ? AND type = ?";
    }

    public TokenUpdateQuery(u_2 database) {
        super(database);
    }
}
