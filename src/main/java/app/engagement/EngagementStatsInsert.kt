/*
 * Stores one engagement stats record. It resolves a device row id and a sync id, stamps the JSON
 * with d_2.l as the timestamp, and inserts it through the repository's database. It logs before
 * and after the insert when d_2.a_2.h() is true.
 */
package app.engagement

import android.util.Log
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import org.json.JSONObject

internal class EngagementStatsInsert(private val repository: EngagementManagerImpl,
                            private val type: Int,
                            private val statsJson: JSONObject) {
    suspend fun insert(){
        var deviceId = repository.deviceManager.getDeviceId()
        // -1 means no cached id, so the device info is fetched. If that yields null, the method
        // returns without inserting anything.
        if (deviceId == -1) {
            val deviceInfo = repository.deviceManager.fetchDeviceInfo() ?: return
            deviceId = deviceInfo.rowId
        }
        var syncId = repository.userManager.getSyncCounter().get()
        // A -1 counter falls back to the stored user's syncId, and stays -1 when there is no user
        // info.
        if(syncId == -1){
            val userInfo = repository.userManager.fetchUserInfo()
            syncId = userInfo?.syncId?: -1
        }
        // Types 4 and 5 are stored without a sync id
        if(type == 4 || type == 5)
            syncId = -1
        val engagementStats = EngagementStats(deviceId,syncId)
        engagementStats.json = statsJson.toString()
        engagementStats.timestamp = d_2.l
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "Engagement Stats:" + engagementStats.json, null)
        }
        f_2.r(repository.getZennonixDb()) { db ->
            db.x().insert(engagementStats)
        }
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "Engagement Stats insert into Database", null)
        }
    }
}
