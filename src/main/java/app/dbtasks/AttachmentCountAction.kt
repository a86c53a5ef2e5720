package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentCountAction(private val id: Int) {
    /**
     * Returns whatever database.y().c(id) yields; the id is fixed at construction.
     */
    suspend operator fun invoke(database: ZennonixDB) = database.y().c(id)
}
