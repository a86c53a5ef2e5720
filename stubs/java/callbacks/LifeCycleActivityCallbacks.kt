// Stand-in for the analytics SDK ("zennonix") activity lifecycle callbacks: keeps the resumed
// activity in the context provider and tells the state listeners when the app enters or leaves
// the foreground.
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import provider.AppContextProvider

class LifeCycleActivityCallbacks(private val handler: AppContextProvider.LifecycleHandler) :
    Application.ActivityLifecycleCallbacks {

    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            AppContextProvider.stateRegistry.listeners.forEach { it(true) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        handler.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (handler.currentActivity?.get() === activity) {
            handler.currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            AppContextProvider.stateRegistry.listeners.forEach { it(false) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
