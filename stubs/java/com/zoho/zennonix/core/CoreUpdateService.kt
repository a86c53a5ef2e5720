// Stand-in for the analytics SDK ("zennonix") core's update config service: at the start of each
// session it asks the analytics server's getupdates which app update is offered to this app version,
// and hands the answer's "appupdate" section to the update module's observers (the module's
// lifecycle data); before any answer has come, a failed ask hands them null once. Only the members
// the update module calls. The server asked is the local environment's (LOCAL_ACME) stand-in;
// elsewhere there is no update server, and the ask fails.
package com.zoho.zennonix.core

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zoho.contracts.ContractsApplication
import eb.ConfigurationSetup
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class CoreUpdateService internal constructor(private val context: Context) {

    /** The update module's section of the last answer. */
    val lifecycle = MutableLiveData<JSONObject>()

    @Volatile
    private var published = false

    /** Asks the server and publishes the update section (a failure publishes null, before the first answer only). */
    suspend fun execute() {
        val answer = ask()
        if (answer != null) lifecycle.postValue(answer.optJSONObject("appupdate"))
        else if (!published) lifecycle.postValue(null)
        published = true
    }

    /** The section of a module type in the server's answer: the update module's, or an empty one. */
    suspend fun fetchUpdates(type: ZennonixModule.ModuleType): JSONObject =
        ask()?.takeIf { type == ZennonixModule.ModuleType.IN_APP_UPDATE }?.optJSONObject("appupdate") ?: JSONObject()

    private fun ask(): JSONObject? {
        val app = context as? ContractsApplication ?: return null
        if (app.iamManager.currentUser?.currentSetup != ConfigurationSetup.LOCAL_ACME) return null
        return try {
            val url = URL(ZennonixResourceProcessor().serverUrl + "/sdk/api/zennonix/v2/getupdates?appversion=" +
                    app.packageManager.getPackageInfo(app.packageName, 0).versionName)
            val connection = url.openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) null
                else JSONObject(connection.inputStream.bufferedReader().readText())
            } finally {
                connection.disconnect()
            }
        } catch (e: java.io.IOException) {
            null
        }
    }
}
