package app.engagement

import com.zoho.zennonix.core.ZennonixDB

class EngagementDbFetch{
    /**
     * Counts every stored row; no filtering by device, user or type happens here.
     */
    suspend operator fun invoke(db: ZennonixDB): Int = db.x().getAll()
}
