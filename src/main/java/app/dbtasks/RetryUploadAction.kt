package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class RetryUploadAction(private val entity: FetchRepository) {
    /**
     * Each invoke repeats the call; nothing here limits how often it runs.
     */
    suspend operator fun invoke(database: ZennonixDB) = database.u().d(entity.rowId)
}
