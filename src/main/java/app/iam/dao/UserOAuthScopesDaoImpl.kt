/*
 * Reads and writes the iam_user_oauth_scopes table through Room and encrypts each user id with the
 * database's CipherHelper converter before binding it. Writes run through Room's coroutine support
 * inside a transaction; reads run outside one and can be cancelled. The callables receive this DAO
 * and reach its database and adapters through its public fields.
 */
package app.iam.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import iam.entity.UserScopeEntity

class UserOAuthScopesDaoImpl(
    db: RoomDatabase,
) : IamUserScopeDataDao {
    val database: RoomDatabase = db
    /**
     * lazy uses the provider as its initializer, so the converter is looked up on the first bind
     * and then cached for every later one.
     */
    val converters = lazy(ScopeDaoProvider(db))

    val insertAdapter: UserOAuthScopesInsertAdapter
    val deleteQuery: UserOAuthScopesDeleteQuery
    private val updateAdapter: UserOAuthScopesUpdateAdapter

    class UserOAuthScopesInsertAdapter(
        db: RoomDatabase,
        private val dao: UserOAuthScopesDaoImpl) : EntityInsertionAdapter<UserScopeEntity>(db) {

        override fun createQuery(): String =
            "INSERT OR ABORT INTO `iam_user_oauth_scopes` (`id`,`u_id`,`oauth_scopes`) VALUES (?,?,?)"

        /**
         * Parameter 2 gets the encrypted user id, while the scopes string is stored unchanged. A
         * null id binds SQL NULL.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: UserScopeEntity) {
            val long = entity.id
            if (long == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, long)
            }
            statement.bindString(1+1, dao.converters.value.encrypt(entity.uId))
            statement.bindString(2+1, entity.oAuthScopes)
        }
    }

    class UserOAuthScopesDeleteQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String =
            "DELETE FROM iam_user_oauth_scopes WHERE id = ?"
    }

    class UserOAuthScopesUpdateAdapter(
        db: RoomDatabase,
        private val dao: UserOAuthScopesDaoImpl
    ) : EntityDeletionOrUpdateAdapter<UserScopeEntity>(db) {

        override fun createQuery(): String {
            return "UPDATE OR ABORT `iam_user_oauth_scopes` SET `id` = ?,`u_id` = ?,`oauth_scopes` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: UserScopeEntity) {
            val long = entity.id
            if (long == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, long)
            }
            statement.bindString(1+1, dao.converters.value.encrypt(entity.uId))
            statement.bindString(2+1, entity.oAuthScopes)
            // The id is bound again as parameter 4 for the WHERE clause. A null id there matches
            // no row, because id = NULL is never true in SQL.
            val long2 = entity.id
            if (long2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(1 + 3, long2)
            }
        }
    }

    /**
     * The adapters keep this DAO and read converters only when bind runs, so passing this before
     * construction finishes does not touch the lazy value.
     */
    init {
        this.insertAdapter = UserOAuthScopesInsertAdapter(db, this)
        this.deleteQuery = UserOAuthScopesDeleteQuery(db)
        this.updateAdapter = UserOAuthScopesUpdateAdapter(db, this)
    }

    override suspend fun delete(id: Long) {
        // The true flag asks Room to run the delete callable as a transactional write.
        CoroutinesRoom.execute(database, true, UserOAuthScopesDeleteCallable(this, id))
    }

    override suspend fun getAll(): List<UserScopeEntity> {
        // The query takes no bind arguments, so the acquire size is 0. The cancellation signal
        // lets a cancelled coroutine stop the running read.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM iam_user_oauth_scopes", 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, UserOAuthScopesQueryCallable(this, statement))
    }

    override suspend fun insert(entities: Array<UserScopeEntity>) {
        // All entities are inserted by one callable, so the whole array goes in as a single
        // transaction.
        CoroutinesRoom.execute(database, true, UserOAuthScopesInsertCallable(this, entities))
    }
}
