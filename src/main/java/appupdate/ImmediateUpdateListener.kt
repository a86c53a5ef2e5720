package appupdate

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * Play's answer for the immediate update: when Play offers the update and allows it at once, its
 * full-screen flow starts (request 500; a cancel with option "2" counts as remind-later).
 */
class ImmediateUpdateListener(private val activity: FragmentActivity) : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        val info = if (task.isSuccessful) task.result else return
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            AppUpdateHelper.appUpdateModule.deviceInfo.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 500)
        }
    }
}
