/*
 * Implements the user-contact DAO by hand over the SDK database: it clears the usercontact table,
 * inserts a list of contacts, and exposes every contact as LiveData. Both writes assert they are
 * off the main thread and commit only after the statement or adapter returns, so an exception
 * rolls them back.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl

/**
 * Silences the warning for the unchecked list cast in insertAll.
 */
@Suppress("UNCHECKED_CAST")
class UserContactDaoImpl(
    val database: ZSSDKDatabase_Impl
) : UserContactDao {

    private val insertAdapter = UserContactInsertAdapter(database)
    /**
     * Shared statement behind deleteAll, released in finally after each use.
     */
    private val clearStatement = DeleteAllUserContactsStatement(database)

    override fun deleteAll() {
        database.assertNotMainThread()
        val stmt = clearStatement.acquire()
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearStatement.release(stmt)
        }
    }

    /**
     * The parameter is an untyped list; the cast to List<DatabaseUserContact> is not checked, so
     * an element of another type fails only when the adapter reads it, inside the transaction,
     * which then rolls back.
     */
    override fun insertAll(userContacts: ArrayList<*>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertAdapter.insert(userContacts as List<DatabaseUserContact>)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * SELECT * with no ORDER BY, so contacts arrive in whatever order SQLite returns; the query
     * reruns after each change to usercontact.
     */
    override fun getContacts(): LiveData<MutableList<DatabaseUserContact>> {
        val _sql: String = "SELECT * FROM usercontact"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("usercontact"), false,
            UserContactQuery(
                this,
                _statement
            )
        )
    }
}
