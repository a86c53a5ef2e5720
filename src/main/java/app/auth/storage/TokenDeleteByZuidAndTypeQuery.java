/*
 * Supplies the SQL that deletes IAMOAuthTokens rows matching both a ZUID and a type, in that
 * placeholder order.
 */
package app.auth.storage;

import I2.E_2;
import I2.u_2;

public final class TokenDeleteByZuidAndTypeQuery extends E_2 {
    @Override
    public final String b() {
        return "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
    }

    public TokenDeleteByZuidAndTypeQuery(u_2 database) {
        super(database);
    }
}
