/*
 * Settles non-fatal rows after a sync attempt. On success it deletes the listed ids through
 * db.A(), and on failure it calls incrementSyncFailed with them instead.
 */
package zennonix.crash

import android.util.Log
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2

class SentNonFatalClearer(
    private val sendState: SyncResult,
    private val ids: ArrayList<Int>,
) {
    suspend operator fun invoke(db: ZennonixDB) {
        val syncDao = db.A()
        if (sendState.isSuccess) {
            syncDao.deleteSentRows(ids)
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixCrashTracker - Sent Non fatal have been cleared.", null)
            }
        } else {
            // Both branches log only when d_2.a_2.h() is true, and the failure message includes
            // the full id list.
            syncDao.incrementSyncFailed(ids)
            val message = "ZennonixCrashTracker - Sync failed counter called. Non fatal process rows: $ids"
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", message, null)
            }
        }
    }
}
