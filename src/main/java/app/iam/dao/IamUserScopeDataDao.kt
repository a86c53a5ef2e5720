package app.iam.dao

import iam.entity.UserScopeEntity

/**
 * Rows of iam_user_oauth_scopes: which zUid a sign-in session id belongs to. Room builds the
 * implementation (UserOAuthScopesDaoImpl).
 */
interface IamUserScopeDataDao {
    suspend fun insert(entities: Array<UserScopeEntity>)
    suspend fun getAll(): List<UserScopeEntity>
    suspend fun delete(id: Long)
}
