// Stand-in for the analytics SDK ("zennonix") core's tracker registry: one screen tracker for the
// app, and the activity and fragment hooks the analytics module hands the core, which record the
// screens the user visits on it. Only the members the app calls.
package registry

import app.analytics3.ScreenTrackerHolder
import app.callbacks.ActivityCallback
import app.callbacks.FragmentCallback
import app.tracking.ActivityTracker
import app.tracking.FragmentTracker
import mirazo.ScreenTracker

object TrackerHolder {

    internal val screenTrackerLazy: Lazy<ScreenTrackerHolder> = lazy { ScreenTrackerHolder(ScreenTracker()) }

    /** Records fragment screens. */
    val activityTracker: FragmentCallback by lazy { FragmentTracker(screenTrackerLazy.value.screenTracker) }

    /** Records activity screens. */
    val sessionTracking: ActivityCallback by lazy { ActivityTracker(screenTrackerLazy.value.screenTracker) }
}
