/*
 * Moves device and user details held by the migration store into the local database, then finishes
 * the migration. register calls migration.finish only after registerDevice returns, including when
 * registerDevice stops early because no details exist; a thrown exception skips it. registerDevice
 * inserts a DeviceInfo already marked synced, valid and registered. It then applies the stored
 * tracking status and, when both a device id and a JWT exist, inserts a synced UserInfo.
 */
package app.analytics.tracker

import android.os.Build
import app.userinfo.dao.UserInfo
import com.zoho.zennonix.core.b
import com.zoho.zennonix.core.c
import com.zoho.zennonix.core.d
import com.zoho.zennonix.core.g
import com.zoho.zennonix.core.h
import com.zoho.zennonix.core.j
import com.zoho.zennonix.core.k
import com.zoho.zennonix.core.l
import com.zoho.zennonix.core.r
import java.util.TimeZone

class DeviceRegistrar(private val manager: AnalyticsTracker) {
    suspend fun register() {
        registerDevice()
        manager.migration.finish()
    }

    // Copies the device and user details kept by the migration store into the database.
    private suspend fun registerDevice() {
        with(manager) {
            // A null result returns from registerDevice itself, because with is inline, so nothing
            // is written.
            val (orgId, anonymousId) = migration.readDeviceDetails() ?: return
            with(context) {
                val deviceInfo = DeviceInfo(
                    appId = orgId,
                    deviceName = g(),
                    deviceType = DeviceType.fromCode(h()),
                    model = c(),
                    appVersionCode = packageManager.getPackageInfo(packageName, 0).versionCode.toString(),
                    version = j(),
                    timeZone = TimeZone.getDefault().id,
                    osVersion = k(),
                    adId = l(),
                    platform = Build.VERSION.SDK_INT.toString(),
                    screenWidth = resources.displayMetrics.widthPixels.toString(),
                    screenHeight = resources.displayMetrics.heightPixels.toString(),
                    supportedAbi = b(),
                    zAId = d().b(),
                    cpuCoreCount = d().d(),
                    memoryInfo = d().a(),
                    displayInfo = d().i(),
                    graphicCardInfo = d().l(),
                    totalDiskSize = d().m(),
                    architecture = d().f()
                ).apply {
                    zennonixAnonymousId = anonymousId
                    synced = true
                    isValid = true
                    isRegistered = true
                }
                jwtManager.setDeviceToken(anonymousId, "", 0L)
                r(db) { it.w().insert(deviceInfo) }
            }

            // User details are read only after the device row is inserted; a null result leaves
            // the tracking status and user row untouched.
            val (deviceId, jwt, status) = migration.readUserDetails() ?: return

            // This runs before the null checks below, so the status is saved even when the device
            // id or JWT is missing.
            trackingState.setTrackingStatus(status)

            deviceId ?: return
            jwt ?: return

            val appVersionCode = context.b()
            val userInfo = UserInfo(deviceId, appVersionCode, true).apply {
                setJwtToken(jwt)
                synced = true
            }
            // The user token is keyed by the same anonymous id used for the device token above.
            jwtManager.setUserToken(anonymousId, jwt, "")
            r(db) { it.B().insert(userInfo) }
        }
    }
}
