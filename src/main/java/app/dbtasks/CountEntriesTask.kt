package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class CountEntriesTask(
    private val entryId: Int
) : suspend (ZennonixDB) -> Any? {
    /**
     * Returns whatever getById gives for entryId, null included, untyped as Any?.
     */
    override suspend fun invoke(database: ZennonixDB): Any? = database.y().getById(entryId)
}
