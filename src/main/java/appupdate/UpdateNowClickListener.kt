/*
 * Handles "update now" on the update dialog. It reports the click first, then starts an immediate
 * in-app update when alertType is 2 and opens the store for any other type. Last, it closes the
 * dialog and its back stack entry unless option is "3".
 */
package appupdate

import android.view.View
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent
import com.zoho.zennonix.appupdates.UpdateDialogFragment

internal class UpdateNowClickListener(private val fragment: UpdateDialogFragment): View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            // The statistic is sent before any navigation, so the click is counted even if
            // starting the update or opening the store fails.
            AppUpdateHelper.sendStatistics(
                updateData.updateId,
                AppUpdateEvent.UPDATE_CLICKED
            )

            if (updateData.alertType == 2){
                AppUpdateHelper.startImmediateUpdate(requireActivity())
            }else{
                AppUpdateHelper.openStore(requireActivity(),updateData)
            }

            // the dialog stays open when option is "3"
            if(updateData.option != "3"){
                dismiss()
                // Flag 1 also pops the "appUpdateAlert" entry itself, not just the entries above
                // it.
                requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", 1)
            }
        }
    }
}
