package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateDialogFragment
import com.zoho.zennonix.appupdates.AppUpdateHelper

class UpdateClickListener(val fragment: AppUpdateDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUpdateHelper.openStore(fragment.requireActivity(), fragment.updateData)
        AppUpdateHelper.sendStatistics(fragment.updateData.updateId, AppUpdateHelper.AppUpdateEvent.UPDATE_CLICKED)

        // A force update ("3") keeps the dialog open after the update click.
        if (fragment.updateData.option != "3") {
            fragment.dismiss()
        }
    }
}
