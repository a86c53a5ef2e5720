/*
 * Passes its row ids to incrementSyncFailed on the object from db.t(), then logs those ids at
 * debug level when d_2.a_2.h() holds.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2
import java.util.ArrayList

class SyncFailedCountAction(val rowIds: ArrayList<Int>) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.t().incrementSyncFailed(rowIds)
        // The message is built even when logging is off; the list prints in ArrayList form, such
        // as [3, 5].
        val message = "ZennonixCrashTracker - Sync failed counter called. Crash process rows: $rowIds"
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", message, null)
        }
    }
}
