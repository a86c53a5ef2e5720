/*
 * Suspending call that runs clearAll on the database's crash DAO.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB

class NonFatalClearLambda {
    suspend operator fun invoke(db: ZennonixDB) {
        db.A().clearAll()
    }
}
