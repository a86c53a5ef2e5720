// Stand-in for the analytics SDK ("zennonix") core's device registry: this device's record,
// created once and kept in the core's settings. Only the members the app calls.
package app.dbtasks

import android.content.Context
import app.analytics.tracker.DeviceInfo
import com.zoho.zennonix.core.ZennonixResourceProcessor
import com.zoho.zennonix.core.f_2
import java.util.UUID

class ZennonixDeviceManager(private val context: Context) : app.analytics.tracker.TrackerApi {
    private val prefs get() = context.getSharedPreferences("zennonix_device", Context.MODE_PRIVATE)

    /** Row of this device's record, -1 when none was created yet. */
    fun getDeviceRowId(): Int = prefs.getInt("rowId", -1)

    /** Creates this device's record (anonymous until the server registers it). */
    fun createDevice(): DeviceInfo? {
        prefs.edit().putInt("rowId", 1).putString("anonId", UUID.randomUUID().toString()).apply()
        return getDevice(1)
    }

    override fun getDeviceId(): Int = getDeviceRowId()

    override suspend fun fetchDeviceInfo(): DeviceInfo? = getDevice(getDeviceRowId()) ?: createDevice()

    /** The device record with this row, or null. */
    fun getDevice(rowId: Int): DeviceInfo? {
        if (rowId != getDeviceRowId()) return null
        val config = ZennonixResourceProcessor()
        return DeviceInfo(rowId, prefs.getString("deviceId", "")!!, prefs.getString("anonId", "")!!,
            config.mapId, config.appId, f_2.e(context))
    }
}
