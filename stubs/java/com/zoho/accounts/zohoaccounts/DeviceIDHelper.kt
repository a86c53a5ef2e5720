// Stand-in for the accounts SDK's device id helper (com.zoho.accounts.zohoaccounts.DeviceIDHelper):
// a random id made on first use and kept for this installation.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import app.accounts.PreferenceHelper
import java.util.UUID

object DeviceIDHelper {
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        PreferenceHelper.get(context, "device_id")
            ?: UUID.randomUUID().toString().also { PreferenceHelper.set(context, "device_id", it) }
}
