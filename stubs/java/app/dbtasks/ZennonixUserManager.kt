// Stand-in for the analytics SDK ("zennonix") core's registry of app users: the stand-in core
// registers none, so reports go out for the anonymous device. Only the members the app calls.
package app.dbtasks

import app.userinfo.dao.ZennonixUserInfo

internal class ZennonixUserManager {
    private val users = HashMap<String, ZennonixUserInfo>()

    /** The registered user with this id, or null. */
    fun findUser(userId: String): ZennonixUserInfo? = users[userId]

    /** The registered user with this row, or null. */
    fun findUserByRow(rowId: Int): ZennonixUserInfo? = users.values.firstOrNull { it.syncId == rowId }
}
