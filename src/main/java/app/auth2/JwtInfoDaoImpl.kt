/*
 * Stores, updates and looks up ZennonixJwtInfo rows. insert and update each wrap the request in a
 * callable built with this DAO. They then either run it on the calling coroutine or pass it to
 * CoroutineLauncher.runWithContext with the database's transaction dispatcher. findByDeviceId
 * prepares a one-argument query and hands it to RoomDbHelper.execute through a fetcher that also
 * receives this DAO.
 */
package app.auth2

import roomdb.DbUtil
import roomdb.RoomDbHelper
import roomdb.SqlQuery
import roomdb.CallableWrapper
import roomdb.TransactionContext
import coroutines.CoroutineLauncher
import android.os.CancellationSignal
import com.zoho.zennonix.core.ZennonixDB_Impl
import analytics.db.StringJoinUtils
import kotlin.coroutines.coroutineContext

/**
 * Room DAO for the ZennonixJwtInfo table. Both writes check for an open transaction, so calls made
 * from inside one do not hop to another dispatcher.
 */
class JwtInfoDaoImpl(db: ZennonixDB_Impl) : JwtInfoDao {
    val _db: ZennonixDB_Impl = db
    val insertAdapter: JwtInfoInsertAdapter = JwtInfoInsertAdapter(this, db)
    val deleteAdapter: JwtInfoUpdateAdapter = JwtInfoUpdateAdapter(this, db)
    val mutex = StringJoinUtils()

    override suspend fun insert(item: JwtRequest): Long {
        val callable = JwtInfoInsertCallable(this, item)
        // Inside an open transaction the work runs directly, otherwise on the transaction dispatcher
        return if (_db.isOpen() && _db.inTransaction()) {
            callable.call()
        } else {
            coroutineContext[TransactionContext.Key]
            CoroutineLauncher.runWithContext(
                DbUtil.getTransactionDispatcher(_db),
                CallableWrapper(callable, null)
            )
        }
    }

    override suspend fun update(item: JwtRequest) {
        val callable = JwtInfoUpdateCallable(this, item)
        if (_db.isOpen() && _db.inTransaction()) {
            callable.call()
        } else {
            coroutineContext[TransactionContext.Key]
            CoroutineLauncher.runWithContext(
                DbUtil.getTransactionDispatcher(_db),
                CallableWrapper(callable, null)
            )
        }
    }

    override suspend fun findByDeviceId(deviceId: String?): JwtInfoDb? {
        // The id is the LIKE pattern with no added wildcards, so an id holding neither % nor _
        // matches only rows whose mappedDeviceId equals it.
        val sql = "SELECT * FROM ZennonixJwtInfo WHERE mappedDeviceId LIKE ?"
        val query = SqlQuery.acquire(1, sql)

        // A NULL pattern makes the LIKE test NULL for every row, so a null id matches nothing.
        if (deviceId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, deviceId)
        }

        // The signal is created here and given to no caller, so nothing outside can cancel the
        // query.
        return RoomDbHelper.execute(
            _db,
            CancellationSignal(),
            JwtInfoFetcher(this, query)
        )
    }
}
