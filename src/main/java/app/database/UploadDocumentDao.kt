/*
 * Room DAO for the uploaddocument table. It upserts rows, reads them sorted by documentOrder,
 * finds single rows by localId or documentId, deletes rows, and shifts later rows up after one is
 * removed. The deletes by id or order are suspend functions; every other call blocks and must be
 * made off the main thread.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

@Dao
interface UploadDocumentDao {

    @Upsert
    fun insertAll(documents: List<DatabaseUploadDocumentModel>)

    @Upsert
    fun upsert(document: DatabaseUploadDocumentModel)

    /**
     * Rows come back sorted by documentOrder ascending; an empty table gives an empty list.
     */
    @Query("SELECT * FROM uploaddocument ORDER BY documentOrder")
    fun getAll(): ArrayList<DatabaseUploadDocumentModel>

    /**
     * The LiveData reruns the query after each change to the table; rows whose status equals the
     * argument are left out.
     */
    @Query("SELECT * FROM uploaddocument WHERE status != :status ORDER BY documentOrder")
    fun observeExcludingStatus(status: String): LiveData<List<DatabaseUploadDocumentModel>>

    /**
     * Null when no row has this localId.
     */
    @Query("SELECT * FROM uploaddocument WHERE localId = :localId")
    fun getByLocalId(localId: String): DatabaseUploadDocumentModel?

    @Query("SELECT * FROM uploaddocument WHERE documentId = :documentId")
    fun getByDocumentId(documentId: String): DatabaseUploadDocumentModel?

    @Query("DELETE FROM uploaddocument WHERE documentId = :documentId")
    suspend fun deleteByDocumentId(documentId: String)

    @Query("DELETE FROM uploaddocument WHERE localId = :localId")
    suspend fun deleteByLocalId(localId: String)

    /**
     * Removes every row at or after fromOrder: with orders 0 to 4, fromOrder 2 leaves only 0 and
     * 1.
     */
    @Query("DELETE FROM uploaddocument WHERE documentOrder >= :fromOrder")
    suspend fun deleteByOrder(fromOrder: Int)

    /**
     * Blocking, unlike the other deletes, which suspend.
     */
    @Query("DELETE FROM uploaddocument")
    fun deleteAll()

    /** After the row at [order] has gone, the rows below it move up one place. */
    @Query("UPDATE uploaddocument SET documentOrder = documentOrder - 1 WHERE documentOrder > :order")
    fun updateOrder(order: Int)

    /**
     * Reads only the status column; null when no row has this documentId.
     */
    @Query("SELECT status FROM uploaddocument WHERE documentId = :documentId")
    fun getStatusById(documentId: String): String?

    @Query("SELECT documentSize FROM uploaddocument WHERE status IN (:statusList)")
    fun getDocumentSizes(statusList: List<String>): ArrayList<Long>
}
