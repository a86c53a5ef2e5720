/*
 * Handles a click on the app update dialog by the integer type it was built with. For type 0 it
 * closes the dialog, marks the update as ignored and reports an ignore click with the update's id.
 * Any other type does nothing.
 */
package appupdate

import android.view.View
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent
import com.zoho.zennonix.appupdates.UpdateDialogFragment

/**
 * type 0 expects UpdateDialogFragment; a mismatched pair throws ClassCastException.
 */
class AlertClickListener(val data:Any,val type:Int):View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0->{
                val fragment = data as UpdateDialogFragment
                fragment.apply {
                    dismiss()
                    // Flag 1 pops the "appUpdateAlert" entry itself as well as everything above
                    // it, so the alert leaves no back stack entry behind.
                    requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", 1)
                    AppUpdateHelper.ignoreUpdate()
                    AppUpdateHelper.sendStatistics(
                        updateData.updateId,
                        AppUpdateEvent.IGNORE_CLICKED
                    )
                }
            }
        }
    }
}
