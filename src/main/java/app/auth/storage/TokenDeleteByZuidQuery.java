/*
 * Supplies the SQL that deletes every IAMOAuthTokens row for one ZUID, whatever its type.
 */
package app.auth.storage;

import I2.E_2;
import I2.u_2;

public final class TokenDeleteByZuidQuery extends E_2 {
    @Override
    public final String b() {
        return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
    }

    public TokenDeleteByZuidQuery(u_2 database) {
        super(database);
    }
}
