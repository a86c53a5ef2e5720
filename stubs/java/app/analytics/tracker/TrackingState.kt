// Stand-in for the analytics SDK ("zennonix") core's tracking state: what the user's tracking choice
// (stored by AppContextProvider, set on the analytics settings screen) lets the modules record. Only
// the members the app calls.
package app.analytics.tracker

import provider.AppContextProvider
import tracking.TrackingLevel

class TrackingState {
    /** The stored tracking choice (a TrackingLevel value). */
    fun getTrackingState(): Int = AppContextProvider.trackingSettings().status()

    fun currentCount(): Int = getTrackingState()

    /** Usage (screens, events) may be recorded. */
    fun isTrackingEnabled(): Boolean = getTrackingState() in listOf(
        TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII, TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
        TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII, TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
    ).map { it.value }

    /** Crash reports may be recorded. */
    fun isCrashTrackingEnabled(): Boolean = getTrackingState() in listOf(
        TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII, TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
        TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII, TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII
    ).map { it.value }
}
