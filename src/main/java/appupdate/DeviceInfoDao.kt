package appupdate

import app.applock2.AppLockGuardActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * A forced update meant for Play's own flow: once Play answers, the module's own alert shows; its
 * update button starts Play's flow, or opens the store when Play offers no update.
 */
class DeviceInfoDao(private val activity: AppLockGuardActivity, private val inAppUpdatePayload: AppUpdateAlertData) :
    OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        if (!task.isSuccessful || task.result.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            inAppUpdatePayload.alertType = 1
        }
        AppUpdateHelper.showUpdateAlert(activity, inAppUpdatePayload)
    }
}
