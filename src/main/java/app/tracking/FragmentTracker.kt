/*
 * Records fragment lifecycle in the shared ScreenTracker, keying each screen by its creation time
 * in milliseconds; a map from canonical class name to that time lets destruction find the screen
 * again.
 */
package app.tracking

import app.callbacks.FragmentCallback
import app.callbacks.FragmentEvent
import androidx.fragment.app.Fragment
import mirazo.ScreenTracker

internal class FragmentTracker(private val screenTracker: ScreenTracker) : FragmentCallback {

    private val fragmentTimestamps = HashMap<String, Long>()

    override fun accept(event: FragmentEvent, fragment: Fragment) {
        when (event) {
            FragmentEvent.Created -> {
                fragment.javaClass.canonicalName?.run {
                    val currentTimeMillis = System.currentTimeMillis()
                    screenTracker.screensById[currentTimeMillis] = ScreenTracker.createScreen(currentTimeMillis, this)
                    screenTracker.currentScreen = this
                    // Only the latest time per class is kept, so destroying any instance of a
                    // class ends that class's newest screen.
                    fragmentTimestamps[this] = currentTimeMillis
                }
            }

            FragmentEvent.Destroyed -> {
                fragment.javaClass.canonicalName?.run {
                    fragmentTimestamps[this]?.let { screenTracker.endScreenById(it) }
                }
            }
        }
    }

}
