// Stand-in for the analytics SDK ("zennonix") core's device record: the ids the device is known
// by at the analytics server and the device metadata sent with reports. Only the members the app calls.
package app.analytics.tracker

import android.os.Build
import org.json.JSONObject

class DeviceInfo(
    @JvmField var rowId: Int,
    /** Id the analytics server gave a registered device; empty until then. */
    @JvmField var deviceId: String,
    /** Id the device reports under while anonymous. */
    @JvmField var anonymousDeviceId: String,
    @JvmField var mapId: String,
    @JvmField var apId: String,
    @JvmField var appVersionName: String
) {
    /** Id the device reports under while anonymous. */
    val anonDeviceId: String get() = anonymousDeviceId

    /** Id of the app at the analytics server. */
    val appId: String get() = apId

    fun toJson(): JSONObject = toMetaJson()

    fun metaJson(): JSONObject = toMetaJson()

    /** The device metadata ("meta") sent with a report. */
    fun toMetaJson(): JSONObject = JSONObject()
        .put("model", Build.MODEL)
        .put("manufacturer", Build.MANUFACTURER)
        .put("osversion", Build.VERSION.RELEASE)
        .put("appversion", appVersionName)
}
