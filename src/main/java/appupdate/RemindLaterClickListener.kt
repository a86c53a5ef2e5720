/*
 * Handles "remind me later" on the update dialog. It closes the dialog, removes the
 * "appUpdateAlert" back stack entry, records the reminder through the helper and reports the click
 * with the update's id.
 */
package appupdate

import android.view.View
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent
import com.zoho.zennonix.appupdates.UpdateDialogFragment

class RemindLaterClickListener(val fragment:UpdateDialogFragment): View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            dismiss()
            requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", 1)
            AppUpdateHelper.recordRemindLater()
            AppUpdateHelper.sendStatistics(
                updateData.updateId,
                AppUpdateEvent.REMIND_LATER_CLICKED
            )
        }
    }
}
