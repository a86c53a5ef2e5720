// Stand-in for the analytics SDK ("zennonix") core's registry of app users: the stand-in core
// registers none, so reports go out for the anonymous device. Only the members the app calls.
package app.dbtasks

import app.userinfo.dao.ZennonixService
import app.userinfo.dao.ZennonixUserInfo
import java.util.concurrent.atomic.AtomicInteger

internal class ZennonixUserManager : ZennonixService {
    private val users = HashMap<String, ZennonixUserInfo>()

    /** Row of the current user, -1 while none is registered. */
    private val syncCounter = AtomicInteger(-1)

    override fun startLoadingLastId() {}

    override suspend fun deleteUser(userId: String): ZennonixUserInfo? = users.remove(userId)

    /** The registered user with this id, or null. */
    override suspend fun findUser(userId: String?): ZennonixUserInfo? = users[userId]

    override suspend fun purgeEvents(id: Int): ZennonixUserInfo? = null

    override suspend fun deleteEventsOlderThan(id: Int): ZennonixUserInfo? = null

    override fun getSyncCounter(): AtomicInteger = syncCounter

    override suspend fun markUserSynced(id: String) {
        users[id]?.synced = true
    }

    /** The current user, or null. */
    override suspend fun fetchUserInfo(): ZennonixUserInfo? = users.values.firstOrNull { it.isCurrent }

    /** The registered user with this row, or null. */
    fun findUserByRow(rowId: Int): ZennonixUserInfo? = users.values.firstOrNull { it.syncId == rowId }
}
