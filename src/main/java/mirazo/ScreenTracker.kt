/*
 * Starts and finishes screen visits and hands the finished ones to the analytics tracker.
 * createScreen builds a ScreenEvent stamped with its start time and readings from d_2 and f_2.
 * Each end method looks up a visit in one of two concurrent maps, stamps its end time, session
 * start and batteryOut, passes it to addEngagement, and then removes the entry.
 */
package mirazo

import android.util.Log
import app.analytics2.AnalyticsHolder
import appcontext.AppContextProvider
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import java.util.concurrent.ConcurrentHashMap

internal class ScreenTracker {
    val screensById = ConcurrentHashMap<Long, ScreenEvent>()
    val screensByName = ConcurrentHashMap<String, ScreenEvent>()
    var currentScreen = ""

    companion object {
        fun createScreen(startTime: Long, screenName: String): ScreenEvent {
            val screen = ScreenEvent(screenName).also {
                it.startTime = startTime
                // prepare is called before the d_2.a_2 readings, and is called again before
                // batteryOut is read when a visit ends.
                AnalyticsHolder.tracker.prepare()
                it.serviceProvider = f_2.j(AppContextProvider.getContext())
                it.orientation = d_2.a_2.g().value
                it.batteryIn = d_2.a_2.a()
                it.edge = d_2.a_2.b()
                it.networkStatus = d_2.a_2.f()
            }
            return screen
        }
    }

    fun endScreenById(id: Long) {
        try {
            screensById[id]?.let { screen ->
                screen.endTime = System.currentTimeMillis()
                screen.sessionStartTime = d_2.l
                AnalyticsHolder.tracker.prepare()
                screen.batteryOut = d_2.a_2.a()

                AnalyticsHolder.tracker.addEngagement(screen)
            }
            // The entry is removed whether or not it was found, so an id with no entry only
            // triggers this removal.
            screensById.remove(id)
        } catch (e : Exception) {
            // A failure is logged only when d_2.a_2.h() returns true; because the throw skips
            // remove, the entry stays in the map.
            if (d_2.a_2.h()) Log.e("Zennonix Debug", "Exception on processing out screen",e)
        }
    }

    fun endScreenByName(screenName: String) {

        try {
            screensByName[screenName]?.let { screen ->
                screen.endTime = System.currentTimeMillis()
                screen.sessionStartTime = d_2.l
                AnalyticsHolder.tracker.prepare()
                screen.batteryOut = d_2.a_2.a()

                AnalyticsHolder.tracker.addEngagement(screen)

            }

            screensByName.remove(screenName)
        } catch (e : Exception) {
            if (d_2.a_2.h()) Log.e("Zennonix Debug", "Exception on processing out screen",e)
        }
    }


}
