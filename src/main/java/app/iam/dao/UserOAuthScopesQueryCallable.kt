/*
 * Turns the result of the DAO's read-all query into UserScopeEntity objects, one per cursor row.
 */
package app.iam.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import iam.entity.UserScopeEntity
import java.util.concurrent.Callable

class UserOAuthScopesQueryCallable(
        val owner: UserOAuthScopesDaoImpl,
        val statement: RoomSQLiteQuery) : Callable<List<UserScopeEntity>> {
            /**
             * Reads every row; u_id is decrypted back into its EncryptedValue. The query is
             * released when the read ends.
             */
            override fun call(): List<UserScopeEntity> {
                val _cursor = query(owner.database, statement, false, null)
                try {
                    // Each lookup throws if the query's result lacks the column.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUId = getColumnIndexOrThrow(_cursor, "u_id")
                    val _cursorIndexOfOAuthScopes = getColumnIndexOrThrow(_cursor, "oauth_scopes")
                    // Sized to the row count, so an empty table gives an empty list.
                    val _result = ArrayList<UserScopeEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // A NULL id becomes a null Long, not 0.
                        val _id = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getLong(_cursorIndexOfId)
                        // u_id goes through the owner's converters' decrypt; oauth_scopes is read
                        // as stored.
                        val _uId = owner.converters.value.decrypt(_cursor.getString(_cursorIndexOfUId))
                        _result.add(UserScopeEntity(_id, _uId, _cursor.getString(_cursorIndexOfOAuthScopes)))
                    }
                    return _result
                } finally {
                    // Close and release run even when a column lookup or decrypt throws.
                    _cursor.close()
                    statement.release()
                }
            }
        }
