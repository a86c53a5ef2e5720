/*
 * Handles the dialog button that dismisses a non-supported update alert. It stores a preference
 * flag recording the cancellation, then reports the ignore event with the alert's update id.
 */
package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent

class NonSupportedAlertIgnoreListener(private val alertData: AppUpdateAlertData) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val sharedPreferences = AppUpdateHelper.appUpdateModule.fetchPreferences()
        // apply() writes the preference asynchronously, so the flag is set in memory right away
        // but may reach disk later.
        sharedPreferences.edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply()
        AppUpdateHelper.sendStatistics(alertData.updateId, AppUpdateEvent.NON_SUPPORTED_UPDATED_ALERT_IGNORED)
    }
}
