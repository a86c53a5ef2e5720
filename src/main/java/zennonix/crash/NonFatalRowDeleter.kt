/*
 * Runs deleteNonFatalRow for the request's device and user row ids with row id 0, returning its
 * nullable result.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB

class NonFatalRowDeleter(
    private val request: CrashQuery,
) {
    suspend operator fun invoke(db: ZennonixDB): NonFatalStat? {
        val crashDao = db.A()
        return crashDao.deleteNonFatalRow(request.deviceRowId, request.userRowId, 0)
    }
}
