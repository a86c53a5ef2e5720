/*
 * Implements UserDao over one database. Insert and update go through execute, which calls the
 * callable directly when both db.o() and db.l() are true and otherwise suspends and passes it to
 * Lc.g_2.f. Each read builds a statement from its SQL text and binds its one argument, if it has
 * one. It then wraps the statement in a query callable and hands it to I2.f_2.a with a new
 * CancellationSignal and the continuation, so the read's result is delivered by resuming the
 * coroutine.
 */
package app.userinfo.dao

import I2.F_2
import I2.y_2
import android.os.CancellationSignal
import com.zoho.zennonix.core.ZennonixDB_Impl
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public final class UserInfoDaoImpl(
    val database: ZennonixDB_Impl
) : UserDao {

    /**
     * Both adapters are created once per DAO and share its database.
     */
    val insertAdapter = UserInfoInsertAdapter(database)
    val deleteAdapter = UserInfoDeleteAdapter(database)

    init {
        UserInfoUpdateAdapter(database, 0)
    }

    override suspend fun insertUser(user: ZennonixUserInfo): Any? {
        return execute(InsertUserCallable(this, user))
    }

    override suspend fun updateUser(user: ZennonixUserInfo): Any? {
        return execute(UpdateUserCallable(this, user))
    }

    override suspend fun deleteUser(): Any? {
        // This query binds no arguments and matches at most one row, the one with isCurrent = 1.
        val statement = y_2.a_2.a(0, "SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1")
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            I2.f_2.a(database, CancellationSignal(), CurrentUserQuery(this, statement), continuation)
        }
    }

    override suspend fun findUserById(rowId: Int): Any? {
        val statement = y_2.a_2.a(1, "SELECT * FROM ZennonixUserInfo WHERE rowId = ?")
        // rowId is widened to Long and bound to the statement's only placeholder.
        statement.x(1, rowId.toLong())
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            I2.f_2.a(database, CancellationSignal(), UserInfoCursorReader(this, statement), continuation)
        }
    }

    override suspend fun findUserToken(userId: String?): Any? {
        val statement = y_2.a_2.a(1, "SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?")
        // A null userId goes to statement.S(1) instead of l, so l is only called with a non-null
        // string.
        if (userId == null) {
            statement.S(1)
        } else {
            statement.l(1, userId)
        }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            I2.f_2.a(database, CancellationSignal(), UserLookupQuery(this, statement), continuation)
        }
    }

    override suspend fun findTokenByUserId(userId: String?): Any? {
        val statement = y_2.a_2.a(1, "SELECT * FROM ZennonixUserInfo WHERE userId = ?")
        // Same null split as in findUserToken, but here the value is matched against the userId
        // column.
        if (userId == null) {
            statement.S(1)
        } else {
            statement.l(1, userId)
        }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            I2.f_2.a(database, CancellationSignal(), UserRowQuery(this, statement), continuation)
        }
    }

    // Runs the callable directly inside an open transaction, otherwise on the database's dispatcher.
    private suspend fun execute(callable: Callable<*>): Any? {
        val db: I2.u_2 = database
        // When both checks pass, the callable's result is returned without suspending the
        // coroutine.
        return if (db.o() && db.l()) {
            callable.call()
        } else {
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val transaction = continuation.context[F_2.a]
                // The callable is wrapped in I2.c_2 with a null second argument, and its result
                // arrives later through the continuation.
                Lc.g_2.f(I2.g_2.b(db), I2.c_2(callable, null), continuation)
            }
        }
    }
}
