/*
 * Immutable snapshot of device state: orientation, network, battery, RAM and session start time.
 */
package app.feedback

import app.analytics.tracker.Orientation

data class IZADeviceMetaInfo(
    val orientation: Orientation,
    val networkStatus: Int,
    val batteryLevel: Int,
    val edgeStatus: String,
    val totalRam: String,
    val sessionStartTime: Long,
)
