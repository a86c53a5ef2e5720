/*
 * Contract for buffering analytics engagements, checking whether any are stored, and flushing or
 * syncing them.
 */
package app.engagement

interface EngagementManager {
    suspend fun syncEngagements(force: Boolean)
    suspend fun hasPendingEngagements(): Boolean

    fun trackEngagement(engagement: AnalyticsEvent)

    suspend fun flushEngagements()
    suspend fun flushPending()
}
