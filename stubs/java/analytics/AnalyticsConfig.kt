// Stand-in for the analytics SDK ("zennonix") tracking configuration: the current tracking level,
// read from the tracking status the user chose (stored by AppContextProvider). Only the member the
// application calls.
package analytics

import provider.AppContextProvider
import tracking.TrackingLevel

object AnalyticsConfig {

    /** The level matching the stored status; UNKNOWN until the user has chosen. */
    @JvmStatic
    fun getTrackingLevel(): TrackingLevel {
        val status = AppContextProvider.trackingSettings().status()
        return TrackingLevel.values().firstOrNull { it.value == status } ?: TrackingLevel.UNKNOWN
    }
}
