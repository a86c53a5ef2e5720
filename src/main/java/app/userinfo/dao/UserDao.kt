/*
 * Declares suspend operations for inserting, finding, updating and deleting ZennonixUserInfo
 * records, so callers must run them inside coroutines.
 */
package app.userinfo.dao

interface UserDao {
    suspend fun insertUser(user: ZennonixUserInfo)

    suspend fun findUserById(userId: Int): ZennonixUserInfo?

    suspend fun findUserToken(userId: String): ZennonixUserInfo?

    suspend fun findTokenByUserId(userId: String): ZennonixUserInfo?

    suspend fun updateUser(user: ZennonixUserInfo)

    suspend fun deleteUser()
}
