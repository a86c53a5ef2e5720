/*
 * Drives the app update flow around one shared ZennonixUpdateSource and the preferences it
 * exposes. It parses update JSON into AppUpdateAlertData, adds the alert fragment, and opens a
 * store page. It also handles results for request codes 500 and 501 and records ignore or
 * remind-later choices. The shared state lives in preference keys: "isUpdateIgnored",
 * "remindMeLaterClicks", "updateLastShownDate", and the cache pair
 * "cachedFromAPIVersion"/"lastNetworkResponse". Every statistic goes through sendStatistics, which
 * forwards to the module's registerCallback. checkForUpdate starts the flow by observing the
 * module's response LiveData for the activity's lifecycle.
 */
package com.zoho.zennonix.appupdates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import app.analytics.ZennonixLogger
import app.applock2.AppLockGuardActivity

import appupdate.AppUpdateAlertData
import appupdate.AppUpdateStateListener
import appupdate.ImmediateUpdateListener
import appupdate.AppUpdateResponseHandler

import com.zoho.zennonix.core.ZennonixModule

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

object AppUpdateHelper {

    /**
     * Every member of this object reads preferences, config, apiKey and deviceInfo from this
     * single module instance.
     */
    internal val appUpdateModule: ZennonixUpdateSource = AppUpdateModuleImpl

    internal val mainDispatcher = Dispatchers.Main

    /** The dispatcher the module waits for the update config on (LiveData observers are added on the main thread). */
    internal val dispatcher get() = mainDispatcher

    val noOpAction: () -> Unit = {}

    val ignoreAction: () -> Unit = {
        appUpdateModule.deviceInfo.completeUpdate()
    }

    val lock = AppUpdateStateListener()

    /**
     * IGNORE_CLICKED and NON_SUPPORTED_UPDATED_ALERT_IGNORED both send "ignore", so the event name
     * alone does not tell them apart.
     */
    internal enum class AppUpdateEvent(val eventName: String) {
        IMPRESSION("impression"),
        UPDATE_CLICKED("download"),
        IGNORE_CLICKED("ignore"),
        REMIND_LATER_CLICKED("later"),
        NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore")
    }

    internal fun getCachedResponse(): String? {
        // The stored response is returned only when it was cached from "V2". Otherwise the result
        // is null, even if "lastNetworkResponse" holds a value.
        return if (appUpdateModule.preferences.getString("cachedFromAPIVersion", null) == "V2") {
            appUpdateModule.preferences.getString("lastNetworkResponse", null)
        } else {
            null
        }
    }

    internal fun showUpdateAlert(activity: AppLockGuardActivity, updateData: AppUpdateAlertData) {
        val supportFragment = activity.supportFragmentManager.findFragmentByTag("appupdatealert")
        // When a fragment tagged "appupdatealert" is already attached, nothing is added and no
        // impression is sent, so only one alert shows at a time.
        if (supportFragment != null) {
            printDebugLogs("ZennonixAppUpdate - The SupportFragmentManager is null.")
        } else {
            val fragment = UpdateDialogFragment()
            // Options "3" and "2" make the alert non-cancelable, so back presses and outside taps
            // cannot trigger the ignore path in onCancel.
            if (updateData.option == "3" || updateData.option == "2") {
                fragment.isCancelable = false
            }
            fragment.arguments = Bundle().apply {
                putParcelable("updateData", updateData)
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("appUpdateAlert")
            transaction.add(fragment, "appupdatealert")
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. The cost is that the transaction may be lost if that state is later
            // restored.
            transaction.commitAllowingStateLoss()
            // The impression is counted only on the branch that actually adds the alert.
            sendStatistics(updateData.updateId, AppUpdateEvent.IMPRESSION)
        }
    }

    internal fun checkForUpdate(activity: AppLockGuardActivity) {
        // Binding the observer to the activity's lifecycle removes it when the activity is
        // destroyed.
        appUpdateModule.apiResponseLiveData.observe(activity, AppUpdateResponseHandler(appUpdateModule.apiKey, activity))
    }

    internal fun onActivityResult(requestCode: Int, resultCode: Int) {
        ZennonixLogger.log("ZennonixAppUpdate - Do on ActivityResult:-> requestCode: $requestCode  and resultCode: $resultCode")
        when (requestCode) {
            // For request 500, only a cancelled result with option "2" counts as remind-later.
            // Other results, other options, or a null config do nothing.
            500 -> {
                appUpdateModule.config?.let { updateData ->
                    if (resultCode == Activity.RESULT_CANCELED && updateData.option == "2") {
                        recordRemindLater()
                        sendStatistics(updateData.updateId, AppUpdateEvent.REMIND_LATER_CLICKED)
                    }
                }
            }
            // For request 501, any cancellation counts as remind-later whatever the option, while
            // RESULT_OK is only logged.
            501 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        ZennonixLogger.log("ZennonixAppUpdate - Activity.RESULT_OK is equal to request code.")
                    }
                    Activity.RESULT_CANCELED -> {
                        ZennonixLogger.log("ZennonixAppUpdate - Activity.RESULT_CANCELED is equal to request code.")
                        appUpdateModule.config?.let { updateData ->
                            recordRemindLater()
                            sendStatistics(updateData.updateId, AppUpdateEvent.REMIND_LATER_CLICKED)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The keys "updateid", "latestversion" and "option" are required, and getString throws
     * JSONException if any is missing. Missing "popupinfo" or "updatedetails" sections fall back
     * to empty strings, "0", 0 or -1.
     */
    internal fun parseUpdateData(obj: JSONObject): AppUpdateAlertData {
        val popupInfo = obj.optJSONObject("popupinfo")
        val updateDetail = obj.optJSONObject("updatedetails")
        return AppUpdateAlertData(
            updateId = obj.getString("updateid"),
            currentVersion = obj.getString("latestversion"),
            featureTitle = popupInfo?.optString("title") ?: "",
            features = popupInfo?.optString("description") ?: "",
            remindMeLaterText = popupInfo?.optString("remindmelater") ?: "",
            updateNowText = when {
                // "updatenow" is preferred, then "installlater". For example,
                // {"updatenow":"","installlater":"Install"} yields "Install", and both blank
                // yields "".
                popupInfo != null && !popupInfo.optString("updatenow")
                    .isNullOrBlank() -> popupInfo?.optString("updatenow") ?: ""
                popupInfo != null && !popupInfo.optString("installlater")
                    .isNullOrBlank() -> popupInfo.optString("installlater")
                else -> ""
            },
            neverAgainText = popupInfo?.optString("ignore") ?: "",
            option = obj.getString("option"),
            reminderDays = updateDetail?.optString("reminder") ?: "0",
            forceInDays = updateDetail?.optInt("toforce")
                ?: 0,
            alertType = when (obj.getString("option")) {
                "1", "2", "3" -> updateDetail?.optInt("popuptype") ?: -1
                else -> -1
            },
            customStoreUrl = updateDetail?.optString("storeurl") ?: ""
        )
    }

    internal fun startImmediateUpdate(activity: FragmentActivity) {
        // The result of this task is handled by ImmediateUpdateListener once it completes.
        val task = appUpdateModule.deviceInfo.appUpdateInfo
        printDebugLogs("ZennonixAppUpdate - Enter into Immediate update flow.")
        task.addOnCompleteListener(ImmediateUpdateListener(activity))
    }

    internal fun ignoreUpdate() {
        printDebugLogs("ZennonixAppUpdate - The update marked is being ignored.")
        // apply() writes the flag asynchronously, so the update stays marked ignored for later
        // checks.
        appUpdateModule.preferences.edit().putBoolean("isUpdateIgnored", true).apply()
    }

    internal fun openStore(activity: FragmentActivity, updateData: AppUpdateAlertData) {
        try {
            // Check for custom store URL
            if (updateData.customStoreUrl.isNotEmpty()) {
                val customIntent = Intent(Intent.ACTION_VIEW, Uri.parse(updateData.customStoreUrl))
                activity.startActivity(customIntent)
                printDebugLogs("ZennonixAppUpdate - Open using a custom store URL. ${updateData.customStoreUrl}")
                return
            }

            val marketUri = when (appUpdateModule.apiKey) {
                "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> {
                    "samsungapps://ProductDetail/${activity.packageName}"}
                "com.amazon.venezia" -> "amzn://apps/android?p=${activity.packageName}"
                "com.android.vending" -> "https://play.google.com/store/apps/details?id=${activity.packageName}"
                else -> "market://details?id=${activity.packageName}"
            }
            printDebugLogs( "ZennonixAppUpdate - Market URI: $marketUri")

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                activity.startActivity(intent)
            } catch (anf: ActivityNotFoundException) {
                printDebugLogs("ZennonixAppUpdate: \n " + anf.stackTraceToString(), true)
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${activity.packageName}")
                    )
                )
                printDebugLogs("ZennonixAppUpdate - Backup Intent started.")
            }
        } catch (e: Exception) {
            printDebugLogs("ZennonixAppUpdate: \n " + e.stackTraceToString(), true)
            noOpAction()
            printDebugLogs("The callback invoked on store redirection has failed.")
        }
    }

    internal fun sendStatistics(updateId: String, stats: AppUpdateEvent) {
        appUpdateModule.registerCallback(updateId, stats)
        printDebugLogs("ZennonixAppUpdate - Send statistics: ${stats.eventName}")
    }

    internal fun recordRemindLater() {
        // The date is stored as day/month/year with a fixed US locale, so its digits do not depend
        // on the device language.
        val curDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
        var remindMeLaterClicks = appUpdateModule.preferences.getInt("remindMeLaterClicks", 0)

        // The click count starts at 0 when absent, so the first remind-later stores 1.
        remindMeLaterClicks += 1
        appUpdateModule.preferences.edit().putString("updateLastShownDate", curDate)
            .putInt("remindMeLaterClicks", remindMeLaterClicks)
            .apply()
    }

    // Writes to logcat only while Zennonix debug logging is enabled
    private fun printDebugLogs(message: String, isError: Boolean = false) {
        // Nothing is logged unless Zennonix debug logs are enabled; isError chooses Log.e over
        // Log.d.
        if (ZennonixModule.isDebugLogsEnabled()) {
            if (isError) {
                Log.e("Zennonix Debug", message, null)
            } else {
                Log.d("Zennonix Debug", message, null)
            }
        }
    }
}
