/*
 * Settles crash rows after a sync attempt. It deletes the listed ids through db.v() when sendState
 * reports success, and otherwise passes the same ids to insertAll on that DAO.
 */
package zennonix.crash

import android.util.Log
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2

class SentCrashClearer(
    private val sendState: SyncResult,
    private val ids: ArrayList<Int>,
) {
    suspend operator fun invoke(db: ZennonixDB) {
        val syncDao = db.v()
        if (sendState.isSuccess) {
            syncDao.deleteByRowIds(ids)
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixCrashTracker - Sent crashes have been cleared.", null)
            }
        } else {
            // On failure the rows are not deleted; the ids go to insertAll, which the log message
            // calls the sync failed counter.
            syncDao.insertAll(ids)
            val message = "ZennonixCrashTracker - Sync failed counter called. Crash process rows: $ids"
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", message, null)
            }
        }
    }
}
