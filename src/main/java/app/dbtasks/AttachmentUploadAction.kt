package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentUploadAction(private val entity: FetchRepository) {
    /**
     * Only entity.rowId reaches the database; the result is returned as is.
     */
    suspend operator fun invoke(database: ZennonixDB) = database.u().d(entity.rowId)
}
