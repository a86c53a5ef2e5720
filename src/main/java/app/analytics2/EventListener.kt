package app.analytics2

/**
 * Told of each custom event EngagementTracker accepts, before it is recorded.
 */
fun interface EventListener {
    fun onEvent(eventName: String, eventGroup: String)
}
