// Stand-in for the analytics SDK ("zennonix") in-app ratings module: counts the app's sessions,
// and once the app has been installed at least A days and opened at least z times, shows the
// app's rating dialog (RatingsDialogFragment) on the activity in front. The dialog's buttons report
// back through trackPopupAction; rating or sending feedback ends the prompts, "later" asks again
// after as many sessions when B is set.
package com.zoho.zennonix.rateus

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zoho.zennonix.core.ZennonixModule
import provider.AppContextProvider

object ZennonixInAppRatings : ZennonixModule() {
    /** Sessions needed before the prompt. */
    @JvmField
    var z = 0

    /** Days since install needed before the prompt. */
    @JvmField
    var A = 0

    /** Whether to ask again (after z more sessions) when the user picks "later". */
    @JvmField
    var B = false

    /** The dialog's buttons. */
    enum class ClickType { RATE_IN_STORE_CLICKED, LATER_CLICKED, SEND_FEEDBACK_CLICKED }

    /** STATIC: shown by the session/day thresholds; DYNAMIC: shown for a server criterion. */
    enum class PopupType { STATIC, DYNAMIC }

    private const val TAG = "appticsrateus"

    override val module: ModuleType get() = ModuleType.IN_APP_RATING

    override fun getInAppConfig(): Any? = null

    override fun getRemoteConfig(): Any? = null

    override fun getPromoConfig(): Any? = null

    override fun sendStats() {}

    fun getPreferences(): SharedPreferences =
        AppContextProvider.getContext().getSharedPreferences("zennonix_rateus", Context.MODE_PRIVATE)

    /** Records the user's answer; rating or sending feedback ends the prompts. */
    fun trackPopupAction(criteriaId: Long?, clickType: ClickType, popupType: PopupType) {
        val editor = getPreferences().edit()
            .putString("lastAction", clickType.name)
            .putString("lastPopupType", popupType.name)
        if (criteriaId != null) editor.putLong("lastCriteriaId", criteriaId)
        if (clickType != ClickType.LATER_CLICKED || !B) editor.putBoolean("done", true)
        editor.apply()
    }

    override fun A() {
        super.A()
        AppContextProvider.stateRegistry.listeners.add { foreground ->
            if (foreground) {
                val prefs = getPreferences()
                prefs.edit().putInt("sessions", prefs.getInt("sessions", 0) + 1).apply()
            }
        }
        (AppContextProvider.getContext() as Application).registerActivityLifecycleCallbacks(Prompter)
    }

    private fun daysSinceInstall(context: Context): Long {
        val installed = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        }.getOrDefault(System.currentTimeMillis())
        return (System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000)
    }

    private object Prompter : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity !is FragmentActivity) return
            val prefs = getPreferences()
            if (prefs.getBoolean("done", false)) return
            if (prefs.getInt("sessions", 0) < z || daysSinceInstall(activity) < A) return
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return
            // Counting starts again, so "later" brings the prompt back after z more sessions.
            prefs.edit().putInt("sessions", 0).apply()
            RatingsDialogFragment().show(manager, TAG)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
