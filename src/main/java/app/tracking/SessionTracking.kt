/*
 * Turns app lifecycle events into an engagement report and a screen sweep. Created builds an
 * Engagement with app, OS, orientation, network and device fields and stores it in contractApi.
 * Resumed reports only if that object exists, first setting its resume time, new-session flag and
 * module id. Each resume then ends every screen still held in the ScreenTracker.
 */
package app.tracking

import android.util.Log
import app.analytics2.AnalyticsHolder
import app.callbacks.LifeCycleEvent
import app.callbacks.ResultCallback
import app.prefs.Engagement
import app.prefs.PreferenceHolder
import app.context.AppContextProvider
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mirazo.ScreenTracker

class SessionTracking(
    private val sessionTracker: PreferenceHolder,
    private val screenTracker: ScreenTracker
) : ResultCallback {

    override fun accept(event: LifeCycleEvent) {
        when (event) {
            LifeCycleEvent.Created -> {
                // When the value is zero nothing is built, so contractApi keeps what it held
                // before.
                d_2.l.takeIf { it != 0L }?.let { timeStamp ->
                    val contract = Engagement(d_2.a_2.a(), timeStamp).apply {
                        appVersion = f_2.k(AppContextProvider.context)
                        osVersion = f_2.j(AppContextProvider.context)
                        orientation = d_2.a_2.g().a
                        networkGeneration = d_2.a_2.b()
                        networkStatus = d_2.a_2.f()
                        deviceModel = f_2.l()
                    }
                    sessionTracker.contractApi = contract
                }
            }
            LifeCycleEvent.Resumed -> {
                sessionTracker.apply {
                    contractApi?.apply {
                        resumedAt = System.currentTimeMillis()
                        preferences.getLong("lastOpened", 0L).let { lastOpened ->
                            // A session is new when the last open happened on another day
                            isNewSession = lastOpened.takeIf { it != 0L }?.run {
                                SimpleDateFormat("yyyyMMdd", Locale.US).let { format ->
                                    AppContextProvider.preferences.getString("timezone_pref", null)?.let {
                                        format.timeZone = TimeZone.getTimeZone(it)
                                    }
                                    format.format(Date(lastOpened)) != format.format(Date())
                                }
                            } ?: true
                        }
                        moduleId = d_2.a_2.a()
                        // lastOpened is rewritten only after this report, and the next resume's
                        // day comparison uses the value written here.
                        AnalyticsHolder.analyticsModule.k(this)
                        /*Update lastvisited time*/
                        preferences.edit().putLong("lastOpened", timestamp).apply()
                    }
                }

                // The id and name sweeps sit in separate try blocks, so a failure while ending one
                // map's screens does not stop the other.
                try {
                    screenTracker.screensById.keys().iterator().forEach {
                        screenTracker.endScreenById(it)
                    }
                } catch (e: Exception) {
                    // The exception is logged only when d_2.a_2.h() is true and is otherwise
                    // dropped.
                    if (d_2.a_2.h())
                        Log.e("Zennonix Debug", "Exception on ending screens automatically", e)
                }

                try {
                    screenTracker.screensByName.keys().iterator().forEach {
                        screenTracker.endScreenByName(it)
                    }
                } catch (e: Exception) {
                    if (d_2.a_2.h())
                        Log.e("Zennonix Debug", "Exception on ending screens automatically", e)
                }

            }
        }
    }
}
