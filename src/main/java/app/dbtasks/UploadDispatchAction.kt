package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class UploadDispatchAction(private val entity: FetchRepository) {
    /**
     * Suspends the caller until the database call returns its result.
     */
    suspend operator fun invoke(database: ZennonixDB) = database.u().d(entity.rowId)
}
