/*
 * Declares the user lookups by string or numeric id, the current-user fetch, marking a user synced
 * and access to a shared sync counter.
 */
package app.userinfo.dao

import java.util.concurrent.atomic.AtomicInteger

internal interface ZennonixService {
    fun startLoadingLastId()
    suspend fun deleteUser(userId:String): ZennonixUserInfo?
    suspend fun findUser(userId:String?): ZennonixUserInfo?
    suspend fun purgeEvents(id:Int): ZennonixUserInfo?
    suspend fun deleteEventsOlderThan(id:Int): ZennonixUserInfo?
    fun getSyncCounter():AtomicInteger
    suspend fun markUserSynced(id:String)
    suspend fun fetchUserInfo(): ZennonixUserInfo?
}
