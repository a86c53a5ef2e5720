// Stand-in for the analytics SDK ("zennonix") in-app update facade c_2. Only the members the
// guarded screens call: the update check a screen asks for when it opens, and the result of an
// update flow the screen started, and the update module's config fetch. The config fetch asks the
// analytics server's update endpoint (getupdates) when the local environment's server stands in for
// it; elsewhere there is no update server and no update is offered. Nothing reads an update flow's result.
package com.zoho.zennonix.appupdates

import appupdate.AppUpdateAlertData
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.core.ZennonixResourceProcessor
import eb.ConfigurationSetup
import org.json.JSONObject
import provider.AppContextProvider
import java.net.HttpURLConnection
import java.net.URL

object c_2 {

    /** Update check asked for by an opening screen: no update is ever offered. */
    @JvmStatic
    fun c(activity: android.app.Activity) {
    }

    /** Result of an update flow a screen started: there is none to act on. */
    @JvmStatic
    fun d(requestCode: Int, resultCode: Int) {
    }

    /** The in-app update module: its config fetch asks the update server, if there is one. */
    @JvmStatic
    val appUpdateModule = UpdateModule

    object UpdateModule {
        /** The update offered to this app, or null when the server offers none or cannot be reached. */
        suspend fun n(): AppUpdateAlertData? {
            val app = AppContextProvider.appContext as? ContractsApplication ?: return null
            if (app.iamManager.currentUser?.currentSetup != ConfigurationSetup.LOCAL_ACME) return null
            return try {
                val url = URL(ZennonixResourceProcessor().serverUrl + "/sdk/api/zennonix/v2/getupdates?appversion=" +
                        app.packageManager.getPackageInfo(app.packageName, 0).versionName)
                val connection = url.openConnection() as HttpURLConnection
                val data = try {
                    if (connection.responseCode != 200) return null
                    JSONObject(connection.inputStream.bufferedReader().readText())
                } finally {
                    connection.disconnect()
                }
                if (!data.optBoolean("hasupdate")) return null
                AppUpdateAlertData(
                    data.optString("updateid"), data.optString("version"), data.optString("featuretitle"),
                    data.optString("features"), data.optString("remindmelatertext"), data.optString("updatenowtext"),
                    data.optString("neveragaintext"), data.optString("option"), data.optString("reminderdays"),
                    data.optInt("forceindays"), data.optInt("alerttype"), data.optString("customstoreurl")
                )
            } catch (e: java.io.IOException) {
                null
            }
        }
    }
}
