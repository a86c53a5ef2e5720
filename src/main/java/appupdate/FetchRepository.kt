package appupdate

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * Play's answer for the flexible update (option "1", Play's own prompt): Play downloads in the
 * background while its progress goes to AppUpdateHelper.lock (request 501; a cancel counts as remind-later).
 */
class FetchRepository(private val activity: FragmentActivity) : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        val info = if (task.isSuccessful) task.result else return
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            val manager = AppUpdateHelper.appUpdateModule.deviceInfo
            manager.registerListener(AppUpdateHelper.lock)
            manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 501)
        }
    }
}
