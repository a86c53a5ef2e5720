/*
 * Reports crashes through a registered reporter and, on Android 11 (API 30) and later, turns the
 * app's last process exit into an ANR record when that exit was an ANR. sendStats is the entry
 * point: it adds the reporter to the app's callback registry, then runs checkANR. checkANR reads
 * the newest exit record and extracts the main thread section of its trace through
 * getANRStackTraceInfoJSON. It wraps that trace with device and session details in a JSON object
 * and hands it to the crash syncer with the exit timestamp.
 */
package com.zoho.zennonix.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import crash.CrashConfig
import crash.CrashModuleHolder
import engine.ModuleComponent
import org.json.JSONObject
import platform.AppContextProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object ZennonixCrashTracker : ZennonixModule() {

    private val callbackEnabled = true
    private val anrEnabled = true

    private val trackerComponentLazy = lazy<ModuleComponent> { componentLazy.value }


    /**
     * Both flags are constant true, so each call registers the reporter; the SDK check is what
     * allows the call to checkANR, which needs API 30.
     */
    override fun sendStats() {
        if (callbackEnabled) {
            val reporter = CrashModuleHolder.reporterLazy.value
            AppContextProvider.callbackRegistryLazy.value.callbacks.add(reporter)
        }
        if (anrEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkANR()
        }
    }

    override val module: ModuleType get() {
        return ModuleType.CRASH_TRACKER
    }

    override fun getRemoteConfig(): Nothing? {
        return null
    }

    override fun getInAppConfig(): CrashConfig {
        return CrashModuleHolder.crashConfigLazy.value
    }

    override fun getPromoConfig(): Nothing? {
        return null
    }

    private val lock = Any()
    @RequiresApi(Build.VERSION_CODES.R)
    private fun checkANR() {
        if (ModuleUtils.isFlagEnabled()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - ANR has been initialized.")
        }
        val activityManager =
            AppContextProvider.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var exitInfo: ApplicationExitInfo?

        val exitInfos = activityManager.getHistoricalProcessExitReasons(
            AppContextProvider.getContext().packageName,
            0,
            10
        )
        // Pid 0 matches any process and 10 caps the number of records. The list comes newest
        // first, so only the app's last exit is examined, and an ANR followed by a later exit is
        // not reported.
        if (exitInfos.isNotEmpty()) {
            exitInfo = exitInfos[0]
            if (exitInfo.reason == ApplicationExitInfo.REASON_ANR) {
                var anrEntry: JSONObject? = null
                val timestamp = exitInfo.timestamp
                val description = exitInfo.description
                val stackTrace = getANRStackTraceInfoJSON(exitInfo)
                // A null trace leaves anrEntry null and leads to the not-available log; an empty
                // trace string still yields an entry.
                stackTrace?.let {
                    anrEntry = JSONObject().apply {
                        put("issuename", description)
                        put("happenedat", timestamp)
                        synchronized(lock) {}
                        put("customproperties", JSONObject())
                        // Canonical class name of the current activity, or an empty string when
                        // getCurrentActivity returns null.
                        put("screenname", getCurrentActivity()?.javaClass?.canonicalName.orEmpty())
                        put("sessionstarttime", lastTimestamp)
                        put("ram", ZennonixUtils.getRam(AppContextProvider.getContext()))
                        put("rom", ZennonixUtils.getRom())
                        put("edge", ModuleUtils.getNetworkGeneration())
                        put("batterystatus", batteryLevel)
                        put("orientation", ModuleUtils.getOrientation().value)
                        put("serviceprovider", ZennonixUtils.getServiceProvider(AppContextProvider.getContext()))
                        put("networkstatus", ModuleUtils.getNetworkStatus())
                        put("message", it)
                        // Each call reports one exit record, so the count is 1 and the time list
                        // holds that single timestamp.
                        put("happenedcount", 1)
                        put("errortype", "native")
                        put("listofhappenedtime", timestamp)
                    }
                }
                if (anrEntry == null) {
                    if (ModuleUtils.isFlagEnabled()) Log.d(
                        "Zennonix Debug",
                        "ZennonixCrash Tracker - ANR is not available from ApplicationExitInfo."
                    )
                } else {
                    if (ModuleUtils.isFlagEnabled()) Log.d(
                        "Zennonix Debug",
                        "ZennonixCrash Tracker - ANR JSON: $anrEntry"
                    )

                    // anrEntry is a var captured and assigned inside the let lambda, so Kotlin
                    // cannot smart cast it and the explicit cast is needed.
                    crashSyncerLazy.value.accept((anrEntry as JSONObject), exitInfo.timestamp)

                    if (ModuleUtils.isFlagEnabled()) {
                        Log.d("Zennonix Debug", "ZennonixCrashTracker - ANR captured.")
                    }
                }

            } else {
                if (ModuleUtils.isFlagEnabled()) {
                    Log.d("Zennonix Debug", "ZennonixCrash Tracker - No ANR found in ExitInfo.")
                }
            }
        }
    }

    // Collects the main thread's trace lines up to the end marker; null when no trace can be read.
    @RequiresApi(Build.VERSION_CODES.R)
    @Throws(IOException::class)
    private fun getANRStackTraceInfoJSON(applicationExitInfo: ApplicationExitInfo): String? {
        var result = ""
        // traceInputStream is null when the system kept no trace for this exit; both that case and
        // an IOException make the result null.
        val retrivedTrace: InputStream = try {
            applicationExitInfo.traceInputStream ?: return null
        } catch (e: IOException) {
            if (ZennonixUtils.settings().debugFlag.toBoolean())
                Log.e(
                    "Zennonix Debug",
                    "ZennonixCrash Tracker - An error occurred while retrieving the ANR stack trace.",
                    e
                )
            return null
        }
        val reader = BufferedReader(InputStreamReader(retrivedTrace, StandardCharsets.UTF_8))
        val trace = StringBuilder()
        var append = false
        var endofFile = false

        while (true) {
            val line = reader.readLine()
            if (line != null) {
                // append is never reset, so threads listed after main are kept as well. Example:
                // the lines "main" prio=5, at A, "x" prio=5, ----- end 1 ----- give the first
                // three lines, each ending in a newline.
                if (line.startsWith("\"main\" ")) append = true
                if (line.startsWith("----- end")) endofFile = true
                if (!endofFile) {
                    if (append) trace.append("$line\n")
                    continue
                }
                // result is set only at the end marker. If the stream runs out first, the loop
                // breaks with result still empty, and the caller gets an empty string rather than
                // null.
                result = trace.toString()
            }
            reader.close()
            break
        }
        return result
    }

}
