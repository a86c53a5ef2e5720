/*
 * Maps activity lifecycle events onto the shared ScreenTracker, keyed by the activity's canonical
 * class name: creation opens a screen and makes it current, destruction ends it, and other events
 * are ignored.
 */
package app.tracking

import android.app.Activity
import app.callbacks.ActivityCallback
import app.callbacks.ActivityEvent
import mirazo.ScreenTracker

internal class ActivityTracker(private val screenTracker: ScreenTracker) : ActivityCallback {

    override fun accept(event: ActivityEvent, activity: Activity) {
        when (event) {
            ActivityEvent.Created -> {
                // Classes with no canonical name are skipped, and a screen already stored under
                // the same name is replaced.
                activity.javaClass.canonicalName?.let {
                    val currentTimeMillis = System.currentTimeMillis()
                    screenTracker.screensByName[it] = ScreenTracker.createScreen(currentTimeMillis, it)
                    screenTracker.currentScreen = it
                }
            }

            ActivityEvent.Destroyed -> {
                activity.javaClass.canonicalName?.run { screenTracker.endScreenByName(this) }

            }

            else -> {}
        }
    }
}
