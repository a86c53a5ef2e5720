package analytics.sync

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.orginfo.OrgInfoResponse

/**
 * Every call is suspending; the ForApp variants take a single app key.
 */
interface StatsSyncService {
    suspend fun saveStats(uploadData: JsonObject)
    suspend fun deleteStatsForApp(appKey: String)
    suspend fun uploadSessionStats()
    suspend fun uploadEngagementStats()
    suspend fun uploadCrashStats()
    suspend fun uploadCrashStatsForApp(appKey: String)
    suspend fun uploadNonFatalStats(): ApiResponse<Any?>
    suspend fun uploadNonFatalStatsForApp(appKey: String)
    suspend fun uploadAnrStats(): ApiResponse<OrgInfoResponse>
    suspend fun uploadUserInfo()
    suspend fun saveUserInfo(userJson: JsonObject)
    suspend fun deleteUserInfo(appKey: String)
    suspend fun flushPendingStats()
}
