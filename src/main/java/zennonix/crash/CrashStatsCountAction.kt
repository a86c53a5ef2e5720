/*
 * Exposes the database's feedbackDao.getAll() call as one invokable suspend action.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB

class CrashStatsCountAction {
    suspend operator fun invoke(db: ZennonixDB) = db.feedbackDao.getAll()
}
