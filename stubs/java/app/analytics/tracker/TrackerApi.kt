// Stand-in for the analytics SDK ("zennonix") core's device registry contract, as the engagement store
// calls it. Only the members the app calls.
package app.analytics.tracker

interface TrackerApi {
    /** Row of this device's record, -1 when none was created yet. */
    fun getDeviceId(): Int

    /** This device's record, created when there is none yet. */
    suspend fun fetchDeviceInfo(): DeviceInfo?
}
