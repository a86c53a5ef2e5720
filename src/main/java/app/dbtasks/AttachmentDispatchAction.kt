package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentDispatchAction(private val entity: FetchRepository) {
    /**
     * Returns the result of the rowId-based call to the caller.
     */
    suspend operator fun invoke(database: ZennonixDB) = database.u().d(entity.rowId)
}
