// Stand-in for the analytics SDK ("zennonix") activity lifecycle callbacks: keeps the resumed
// activity in the context provider, hands the modules' hooks the activities' and their fragments'
// lifecycle steps, and tells the state listeners and the core when the app enters or leaves the
// foreground.
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callbacks.ActivityEvent
import app.callbacks.FragmentEvent
import com.zoho.zennonix.core.CoreComponents
import java.lang.ref.WeakReference
import provider.AppContextProvider

class LifeCycleActivityCallbacks(private val handler: AppContextProvider.LifecycleHandler) :
    Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    private val hooks get() = AppContextProvider.lifecycleHooks

    private fun dispatch(event: ActivityEvent, activity: Activity) = hooks.activityCallbacks.forEach { it.accept(event, activity) }

    private val fragmentLifecycle = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) =
            hooks.fragmentCallbacks.forEach { it.accept(FragmentEvent.Created, f) }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) =
            hooks.fragmentCallbacks.forEach { it.accept(FragmentEvent.Destroyed, f) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentLifecycle, true)
        dispatch(ActivityEvent.Created, activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            AppContextProvider.stateRegistry.listeners.forEach { it(true) }
            CoreComponents.onForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        handler.currentActivity = WeakReference(activity)
        dispatch(ActivityEvent.RESUMED, activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (handler.currentActivity?.get() === activity) {
            handler.currentActivity = null
        }
        dispatch(ActivityEvent.PAUSED, activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            AppContextProvider.stateRegistry.listeners.forEach { it(false) }
            CoreComponents.onBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        dispatch(ActivityEvent.Destroyed, activity)
    }
}
