/*
 * Decides, from a fetched update-config JSON, whether to show an app-update prompt and which kind
 * to show. The handler detaches itself on the first value it receives. It stores a non-null
 * response in the d() preferences, or replays the stored copy when the response is null. The
 * parsed data then passes a chain of gates in a fixed order: option code, cache rules, app
 * version, ignore flag, reminder-day wait and remind-later threshold. After that it starts a
 * custom alert, a native in-app update flow or a dialog fragment. When the JSON reports no update,
 * options "4" and "5" instead show a non-supported alert.
 */
package appupdate

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.UpdateDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import app.applock2.AppLockGuardActivity

/**
 * Observes a nullable JSONObject; the activity hosts every alert, dialog fragment or in-app update
 * flow started from onChanged.
 */
class AppUpdateResponseHandler(tag: String?, val activity: AppLockGuardActivity) : Observer<JSONObject?> {


    override fun onChanged(response: JSONObject?) {
        AppUpdateHelper.let {
            AppUpdateHelper.appUpdateModule.apply {
                // Removal happens before any early return, so each registration reacts only to the
                // first value delivered.
                a().removeObserver(this@AppUpdateResponseHandler)
                var data: JSONObject? = response
                // Set on the null-response path and read again at the cache gate and the version
                // check below, which treat replayed data more strictly than a fresh response.
                var fromCache = false // data will be having server response
                // A stored copy that differs from this response clears the ignore flag, last-shown
                // date and remind-later count. A null response leaves them as they are.
                if (data != null && it.getCachedResponse() != null && it.getCachedResponse() != data.toString()) {
                    d().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "").putInt("remindMeLaterClicks", 0).apply()
                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Reset the reminder and ignore click." }
                }
                if (data != null) {
                    val editor = d().edit()
                    editor.putString("lastNetworkResponse", data.toString())
                    editor.putString("cachedFromAPIVersion", "V2").apply()
                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - New AppUpdate config response has been stored." }
                } else {
                    // With no response and no stored copy, data stays null and the method returns
                    // at the next check.
                    val cache = it.getCachedResponse()
                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - App update data is fetched from the local cache." }
                    fromCache = true
                    if (cache != null) {
                        data = JSONObject(cache)
                    }
                }

                if (data == null)
                {
                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - The app update alert data is currently unavailable." }
                    return
                } else {
                    // The first parse only serves the "Do Nothing" check, so option "0" exits
                    // before hasupdate is even read.
                    val configData = it.parseUpdateData(data)
                    if (configData.option == "0") {
                        zennonixAppUpdateDebugTag { "ZennonixAppUpdate - \"Do Nothing\" option is configured." }
                        return
                    }
                    if (data.optBoolean("hasupdate")) {
                        // Parsed a second time into updateData; the steps below may overwrite its
                        // option and alertType before it reaches a dialog or listener.
                        val updateData = it.parseUpdateData(data)

                        val remindreDays = updateData.reminderDays
                        m(updateData)

                        // A fresh response passes for every option except "4", while replayed data
                        // passes only for option "3"; for example, cached data with option "2"
                        // falls to the else branch and shows nothing.
                        if (updateData.option != "4" && ((fromCache && updateData.option == "3") || !fromCache)) {

                            // Alert type 2 stops here unless q(activity) returns true.
                            if (updateData.alertType == 2 && !q(activity)) {
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Verify conditions based on options and alert type." }
                                return
                            }

                            val checkedVersion = d().getString("updateCheckedVersion", "") ?: ""

                            // A cached response is skipped once it was checked for another app version
                            if (checkedVersion != "" && checkedVersion != p() && (fromCache)) {
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - force update skipped." }
                                return
                            }

                            // When no version was recorded or it differs from p(), the ignore flag
                            // and last-shown date are cleared and p() is recorded;
                            // remindMeLaterClicks is not reset on this path.
                            val checkedVersion2 = d().getString("updateCheckedVersion", "")
                            if (checkedVersion2 == null || checkedVersion2 != p()) { // check the app version changed to reset v ignore and reminder preference

                                d().edit()
                                        .putBoolean("isUpdateIgnored", false)
                                        .putString("updateLastShownDate", "")
                                        .putString("updateCheckedVersion", p())
                                        .apply()

                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - If the app version has been updated, reset preferences accordingly." }
                            }

                            val isIgnored = d().getBoolean("isUpdateIgnored", false)
                            val version = updateData.version
                            if (isIgnored) {
                                val vTU = d().getString("versionToUpdate", "")
                                // An ignore suppresses the alert only for the same version and
                                // only for options other than "2" and "3"; an ignored version with
                                // option "1" returns here, but with option "3" it continues.
                                if (vTU != null && (vTU == version) && updateData.option != "3" && updateData.option != "2") { // As the user ignores the update, prevent further actions
                                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Previously, the app update was ignored." }
                                    return
                                }
                            }

                            // This stored version is what the ignore check above compares against
                            // on a later call.
                            d().edit().putString("versionToUpdate", version).apply() // Store the current alert

                            zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Updated the preference in the current version of the app." }

                            val updateLastShownDate = d().getString("updateLastShownDate", "")

                            // The alert waits until the reminder days have passed since it was last shown
                            var isAllowed = true
                            // An unparsable stored date or a non-numeric reminderDays is logged
                            // and leaves isAllowed true, so the alert still proceeds.
                            runCatching {
                                if (updateLastShownDate != null && updateLastShownDate.length > 0) {
                                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                                    // Formatting and then parsing the current time drops the time
                                    // of day, so the difference counts whole calendar days.
                                    val currentDate = format.parse(format.format(Date()))
                                    val lastShownDate = format.parse(updateLastShownDate)
                                    // With reminderDays "3", an alert last shown two days ago
                                    // gives 2 < 3 and is blocked; on the third day 3 < 3 fails and
                                    // it proceeds. Option "3" is never blocked here.
                                    if (currentDate != null && lastShownDate != null && ((currentDate.time - lastShownDate.time) / 86400000).toInt() < Integer.parseInt(remindreDays) && updateData.option != "3") {
                                        isAllowed = false
                                    }
                                }
                            }.onFailure { e ->
                                zennonixAppUpdateErrorTag { "ZennonixAppUpdate:\n${e.stackTraceToString()}" }
                            }
                            if (!isAllowed) {
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Reminder for $remindreDays days has not been completed yet." }
                                return
                            }

                            val remindMeLaterClicks = d().getInt("remindMeLaterClicks", 0)
                            // Update the Option to Force update once reminder clicks crosses the threshold clicks provided
                            if (updateData.option == "2" && updateData.forceInDays != 0) {
                                val forceInDays = updateData.forceInDays
                                // With forceInDays 3, three or more recorded remind-later clicks
                                // turn option "2" into "3"; a forceInDays of 0 turns the switch
                                // off.
                                if (remindMeLaterClicks >= forceInDays) {
                                    zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Switch to a force update once the \"remind me\" clicks threshold is reached." }
                                    updateData.option = "3"
                                }
                            }

                            // Check and update the alert type if the app is running on a device with a version code below 21, then modify the alert type to Zennonix custom
                            if (updateData.alertType == 2 && storedVersion < 21) {
                                updateData.alertType = 1
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Modified the alert type to Zennonix custom if the app is running on a pre-Lollipop device." }

                            }

                            when {
                                // Alert type 1 always comes here, and so does type 2 once it is
                                // forced. Forced native updates attach a DeviceInfoDao listener
                                // carrying updateData to the appUpdateInfo task. Any other case
                                // calls showUpdateAlert. Exceptions are logged and not rethrown.
                                updateData.alertType == 1 || (updateData.alertType == 2 && updateData.option == "3") -> { // Zennonix Custom

                                    try {

                                        if (updateData.alertType == 2 && updateData.option == "3") {

                                            val inAppUpdateDao = deviceInfo.appUpdateInfo
                                            inAppUpdateDao.addOnCompleteListener(DeviceInfoDao(activity = activity, inAppUpdatePayload = updateData))
                                        } else {
                                            it.showUpdateAlert(activity, updateData)
                                        }
                                    } catch (e: Exception) {
                                        zennonixAppUpdateErrorTag { "ZennonixAppUpdate: \n ${e.stackTraceToString()}" }
                                    }
                                }
                                // Non-forced native updates start the flexible flow through a
                                // FetchRepository listener for option "1", or the immediate flow
                                // for option "2"; any other option starts nothing.
                                updateData.alertType == 2 -> { // In-App Update - Native
                                    if (updateData.option == "1") { // Flexible
                                        val inAppUpdateDao = deviceInfo.appUpdateInfo

                                        zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Enter into Flexible update flow." }
                                        inAppUpdateDao.addOnCompleteListener(FetchRepository(activity = activity))

                                    } else if (updateData.option == "2") {
                                        it.startImmediateUpdate(activity)
                                    }
                                }
                                else -> {

                                    // Skip if the alert is already shown
                                    if (activity.supportFragmentManager.findFragmentByTag("appupdatealertnative") != null) {
                                        zennonixAppUpdateDebugTag { "ZennonixAppUpdate - The SupportFragmentManager is null." }
                                        return
                                    }

                                    // Alert types other than 1 and 2 reach this point. The
                                    // fragment gets updateData in its arguments and uses the same
                                    // tag as the lookup above, which keeps a second call from
                                    // stacking dialogs. The IMPRESSION statistic is sent only
                                    // after show is called.
                                    val updateClickFragment = UpdateDialogFragment()
                                    val bundle = Bundle()
                                    bundle.putParcelable("updateData", updateData)
                                    updateClickFragment.arguments = bundle
                                    updateClickFragment.show(activity.supportFragmentManager, "appupdatealertnative")

                                    it.sendStatistics(updateData.updateId, AppUpdateHelper.AppUpdateEvent.IMPRESSION)
                                }
                            }

                        } else {

                            zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Verify conditions based on options and alert type." }

                        }
                    } else if (configData.option != "4" && configData.option != "5") {
                        zennonixAppUpdateDebugTag { "ZennonixAppUpdate - An update is not available for this app version." }
                    } else {
                        m(configData)
                        if (configData.option != "0") {
                            // Once nonSupportedUpdateAlertCancelled is true, the alert stays
                            // hidden; this method only reads that flag.
                            if (d().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Non supported alert were ignored." }
                            } else {
                                // Falls back to the plain builder when the themed one is not on the classpath
                                val builder: AlertDialog.Builder = try {
                                    MaterialAlertDialogBuilder(activity, 0)
                                } catch (e: NoClassDefFoundError) {
                                    AlertDialog.Builder(activity)
                                }
                                val nonSupportedUpdateAlertBuilder = builder.setTitle(configData.featureTitle).setMessage(configData.features)
                                // Option "5" gets an update button handled by
                                // NonSupportedAlertClickListener. Option "4" gets no button and
                                // can only be cancelled. Both options share the cancel listener
                                // attached below.
                                if (configData.option == "5") {
                                    nonSupportedUpdateAlertBuilder.setPositiveButton(configData.updateNowText, NonSupportedAlertClickListener(configData))
                                } else {
                                    nonSupportedUpdateAlertBuilder.setCancelable(true)
                                }
                                val dialog = nonSupportedUpdateAlertBuilder.create()
                                dialog.setOnCancelListener(NonSupportedAlertCancelListener(configData))
                                dialog.show()
                                zennonixAppUpdateDebugTag { "ZennonixAppUpdate - Displays a non-supported \"install later\" or \"freeze\" alert." }
                            }
                        } else {
                            zennonixAppUpdateDebugTag { "ZennonixAppUpdate - \"Do Nothing\" option is configured." }
                        }
                    }

                }

            }
        }
    }
}

/**
 * The message lambda runs only when h() returns true, so the message string is built only when
 * debug logging is on.
 */
private inline fun zennonixAppUpdateDebugTag(message: () -> String) {
    if (com.zoho.zennonix.core.d_2.a_2.h()) {
        Log.d("Zennonix Debug", message(), null)
    }
}

/**
 * Same gating as the debug helper, logging at error level instead.
 */
private inline fun zennonixAppUpdateErrorTag(message: () -> String) {
    if (com.zoho.zennonix.core.d_2.a_2.h()) {
        Log.e("Zennonix Debug", message(), null)
    }
}
