/*
 * Supplies a SQL statement with no placeholders that deletes every APPUSER row whose
 * ONEAUTHLOGGEDIN column is 1.
 */
package app.auth.storage;

import I2.E_2;
import I2.u_2;

public final class AppUserDeleteLoggedInQuery extends E_2 {
    @Override
    public final String b() {
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
    }

    public AppUserDeleteLoggedInQuery(u_2 database) {
        super(database);
    }
}
