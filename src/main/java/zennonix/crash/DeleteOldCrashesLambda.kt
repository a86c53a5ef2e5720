/*
 * Prunes stored crashes through the DAO from v(): one delete takes the syncer's maxSyncAttempts,
 * the other the week-ago time in milliseconds. It then logs a debug message when h() is true.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2
import java.util.Calendar

private suspend fun DeleteOldCrashesLambda(
    dbInstance: ZennonixDB, crashTracker: CrashSyncer, timeForWeekAgo: Calendar
) = dbInstance.v().apply {
    val maxSyncAttempts = crashTracker.maxSyncAttempts
    deleteByDeviceRowId(maxSyncAttempts)
    deleteByRowId(timeForWeekAgo.timeInMillis)
}.also {
    val message =
        "ZennonixCrashTracker - Removed the old crashes that are either greater than ${crashTracker.maxSyncAttempts} or older than 7 days."
    if (d_2.a_2.h()) {
        Log.d("Zennonix Debug", message, null)
    }
}
