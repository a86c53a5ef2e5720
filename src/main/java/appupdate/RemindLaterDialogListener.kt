package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateDialogFragment
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * Reports REMIND_LATER_CLICKED for this update, then dismisses whatever the option.
 */
class RemindLaterDialogListener(val fragment: AppUpdateDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUpdateHelper.recordRemindLater()
        AppUpdateHelper.sendStatistics(fragment.updateData.updateId, AppUpdateHelper.AppUpdateEvent.REMIND_LATER_CLICKED)
        fragment.dismiss()
    }
}
