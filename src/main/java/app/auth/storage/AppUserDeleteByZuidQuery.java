/*
 * Supplies the SQL that deletes the APPUSER rows whose ZUID equals the single placeholder.
 */
package app.auth.storage;

import I2.E_2;
import I2.u_2;

public final class AppUserDeleteByZuidQuery extends E_2 {
    @Override
    public final String b() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }

    public AppUserDeleteByZuidQuery(u_2 database) {
        super(database);
    }
}
