// Stand-in for the analytics SDK ("zennonix") core's tracker registry: the screen tracker, whose
// screen is the activity in front (kept by the core's LifeCycleActivityCallbacks in the context
// provider). Only the members the application calls.
package app.tracking

import provider.AppContextProvider

object TrackerHolder {

    class ScreenTracker {
        /** Class name of the resumed activity, or empty when none is in front. */
        val screen: String
            get() = AppContextProvider.lifecycleHandler.currentActivity?.get()?.javaClass?.simpleName ?: ""
    }

    class ScreenTrackerHolder(val screenTracker: ScreenTracker)

    val screenTrackerLazy: Lazy<ScreenTrackerHolder> = lazy { ScreenTrackerHolder(ScreenTracker()) }
}
