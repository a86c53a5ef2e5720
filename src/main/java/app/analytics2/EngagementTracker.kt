/*
 * Checks a custom event's name and group and, if they pass, notifies the shared listeners and
 * hands a timestamped Event to the analytics module. Rejected input is never thrown as an error.
 * It is only logged, and only while d_2.a_2.h() returns true.
 */
package app.analytics2

import android.util.Log
import app.analytics3.Event
import registry.TrackerHolder
import com.zoho.zennonix.core.d_2

/**
 * Validates custom events and registers them with the analytics module.
 */
object EngagementTracker {

    val listeners = mutableListOf<EventListener>()

    /**
     * Records an event with name and group and notifies the registered listeners.
     * @param eventName custom event name
     * @param eventGroup custom group name
     * */
    fun trackEvent(eventName: String, eventGroup: String) {

        // The reserved-prefix check runs before the pattern check, so "ap_click" is rejected here
        // even though it matches the pattern.
        if (eventName.startsWith("ap_") || eventGroup.startsWith("ap_")) {

            val viewMessage = "Event and group names are reserved in Zennonix; they cannot be used as custom events."
            if (d_2.a_2.h()) Log.e("Zennonix Debug", viewMessage, null)

        } else if (eventName.matches(Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")) &&
            eventGroup.matches(
                Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
            )
        ) {

            // Listeners are called before the Event is built or sent, so they still run if a later
            // step throws.
            listeners.forEach {
                it.onEvent(eventName, eventGroup)
            }

            val screenTracker = TrackerHolder.screenTrackerLazy.value

            val trackable = Event(eventName, eventGroup).apply {
                customProperties = null
                startTime = System.currentTimeMillis()
                sessionStartTime = d_2.l
                screen = screenTracker.screenTracker.currentScreen
                networkStatus = d_2.a_2.f()
                edge = d_2.a_2.b()
            }

            val analyticsModule = AnalyticsHolder.analyticsModule

            analyticsModule.trackEngagement(trackable)

            val viewMessage = "$trackable has been successfully registered."

            if (d_2.a_2.h())
                Log.d("Zennonix Debug", viewMessage, null)

        } else {
            // Reached when either name fails the pattern: empty, longer than 100 characters, not
            // starting with a letter, or holding characters other than letters, digits and
            // underscore.
            val viewMessage = "Invalid event or group name. Please provide a valid one."
            if (d_2.a_2.h()) Log.e("Zennonix Debug", viewMessage, null)
        }

    }

}
