package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateDialogFragment
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * Reports IGNORE_CLICKED and dismisses even for a force update.
 */
class IgnoreClickListener(val fragment: AppUpdateDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUpdateHelper.ignoreUpdate()
        AppUpdateHelper.sendStatistics(fragment.updateData.updateId, AppUpdateHelper.AppUpdateEvent.IGNORE_CLICKED)
        fragment.dismiss()
    }
}
