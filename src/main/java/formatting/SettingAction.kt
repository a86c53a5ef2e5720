package formatting

import tracking.TrackingLevel

/**
 * What the analytics settings screen reads and writes: the user's tracking choice, whether the
 * crash and logger modules are present, the logger level and the log-sending switch.
 */
interface SettingAction {
    val loggerLevel: Int
    val isLoggerEnabled: Boolean
    val trackingState: TrackingLevel
    val isUsageTrackingEnabled: Boolean
    fun setUsageTrackingEnabled(state: Boolean)
    fun setTrackingState(trackingState: TrackingLevel)
    val isCrashTrackerEnabled: Boolean
}
