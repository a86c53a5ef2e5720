package analytics.sync

import com.google.gson.JsonObject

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
    suspend fun uploadNonFatalStats()
    suspend fun uploadNonFatalStatsForApp(appKey: String)
    suspend fun uploadAnrStats()
    suspend fun uploadUserInfo()
    suspend fun saveUserInfo(userJson: JsonObject)
    suspend fun deleteUserInfo(appKey: String)
    suspend fun flushPendingStats()
}
