package appupdate

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl

/** The button of the "version no longer supported" alert (option "5"): the store opens to update. */
class NonSupportedAlertClickListener(private val alertData: AppUpdateAlertData) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUpdateHelper.sendStatistics(alertData.updateId, AppUpdateHelper.AppUpdateEvent.UPDATE_CLICKED)
        (AppUpdateModuleImpl.currentActivity as? FragmentActivity)?.let { AppUpdateHelper.openStore(it, alertData) }
    }
}
