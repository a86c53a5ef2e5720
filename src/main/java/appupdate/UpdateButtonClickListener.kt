package appupdate

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateDialogFragment
import com.zoho.zennonix.appupdates.AppUpdateHelper

class UpdateButtonClickListener(val fragment: AppUpdateDialogFragment, val builder: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUpdateHelper.openStore(fragment.requireActivity(), fragment.updateData)
        AppUpdateHelper.sendStatistics(fragment.updateData.updateId, AppUpdateHelper.AppUpdateEvent.UPDATE_CLICKED)

        // A force update ("3") keeps the passed-in dialog open; otherwise that dialog is
        // dismissed.
        if (fragment.updateData.option != "3") {
            builder.dismiss()
        }
    }
}
