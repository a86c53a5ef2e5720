package analytics.sync

import S6.r_2

/**
 * Every call is suspending; the ForApp variants take a single app key.
 */
interface StatsSyncService {
    suspend fun saveStats(uploadData: r_2)
    suspend fun deleteStatsForApp(appKey: String)
    suspend fun uploadSessionStats()
    suspend fun uploadEngagementStats()
    suspend fun uploadCrashStats()
    suspend fun uploadCrashStatsForApp(appKey: String)
    suspend fun uploadNonFatalStats()
    suspend fun uploadNonFatalStatsForApp(appKey: String)
    suspend fun uploadAnrStats()
    suspend fun uploadUserInfo()
    suspend fun saveUserInfo(userJson: r_2)
    suspend fun deleteUserInfo(appKey: String)
    suspend fun flushPendingStats()
}
