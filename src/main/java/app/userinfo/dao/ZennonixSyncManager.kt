/*
 * Implements the user service on top of the database mapper. Each lookup runs one settings DAO
 * query through ZennonixUtils.withDb, and the methods that use the IO dispatcher move that work
 * off the caller's thread. startLoadingLastId fills the shared counter in the background from the
 * current user's sync id, so getSyncCounter returns -1 until that job finishes or when no current
 * user exists. markUserSynced reads a user by string id, sets its synced flag and writes the
 * record back.
 */
package app.userinfo.dao

import android.content.Context
import com.zoho.zennonix.core.ZennonixUtils
import analytics.db.Mapper
import app.analytics.tracker.TrackerApi
import java.util.concurrent.atomic.AtomicInteger
import app.auth2.JwtManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import zennonix.api.Fetcher

internal class ZennonixSyncManager(
    private val context: Context,
    private val zennonixNetwork: Fetcher,
    internal val zennonixDB: Mapper,
    internal val zennonixJwtManager: JwtManager,
    internal val zennonixDeviceManager: TrackerApi,
) : ZennonixService {

    private val scope = Mutex()
    private val lastSyncId: AtomicInteger = AtomicInteger(-1)

    // Caches the current user's sync id, or -1 when no current user is stored.
    override fun startLoadingLastId() {
        // The scope is created on each call and not stored, so a caller can neither wait for nor
        // cancel this load.
        CoroutineScope(Dispatchers.IO).launch {
            lastSyncId.set(runInDbScope()?.syncId ?: -1)
        }
    }


    /**
     * Returns whatever the settings DAO's findUserToken yields for userId; markUserSynced relies
     * on this as its lookup by string id.
     */
    override suspend fun deleteUser(userId: String): ZennonixUserInfo? = ZennonixUtils.withDb(zennonixDB) { db ->
        db.getSettingsDao().findUserToken(userId)
    }

    override suspend fun findUser(userId: String?): ZennonixUserInfo? = ZennonixUtils.withDb(zennonixDB) { db ->
        db.getSettingsDao().findTokenByUserId(userId)
    }

    /**
     * Only switches to the IO dispatcher and delegates, so the result equals the findUserById
     * lookup in deleteEventsOlderThan.
     */
    override suspend fun purgeEvents(id: Int): ZennonixUserInfo? = withContext(Dispatchers.IO) {
        deleteEventsOlderThan(id)
    }

    override suspend fun deleteEventsOlderThan(id: Int): ZennonixUserInfo? = ZennonixUtils.withDb(zennonixDB) { db ->
        db.getSettingsDao().findUserById(id)
    }

    override fun getSyncCounter(): AtomicInteger {
        return lastSyncId
    }

    override suspend fun markUserSynced(id: String) {
        withContext(Dispatchers.IO) {
            val userInfo = deleteUser(id)
            // When the lookup yields null, nothing is written and no error is raised.
            if (userInfo != null) {
                userInfo.synced = true
                ZennonixUtils.withDb(zennonixDB) { db ->
                    db.getSettingsDao().updateUser(userInfo)
                }
            }
        }

    }

    override suspend fun fetchUserInfo(): ZennonixUserInfo? = runInDbScope()

    /**
     * Shared by startLoadingLastId and fetchUserInfo, so both read the same getCurrentUser query
     * on the IO dispatcher.
     */
    suspend fun runInDbScope(): ZennonixUserInfo? = withContext(Dispatchers.IO) {
        ZennonixUtils.withDb(zennonixDB) { db ->
            db.getSettingsDao().getCurrentUser()
        }
    }
}
