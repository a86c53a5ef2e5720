package appupdate

import alertdialog.DialogShowListener
import alertdialog.PositiveButtonListener
import alertdialog.ResourceContext
import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent
import com.zoho.zennonix.appupdates.UpdateDialogFragment
import app.counterparty.ui.ContactsAdapter
import app.resources.AppResources

/**
 * type decides how data is cast: 0 expects UpdateDialogFragment, and any other value expects
 * ContactsAdapter.ContactViewHolder. A mismatched pair throws ClassCastException.
 */
class AlertClickListener(val data:Any,val type:Int):View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0->{
                val fragment = data as UpdateDialogFragment
                fragment.apply {
                    // The dialog is dismissed first; ignoring the update and sending
                    // IGNORE_CLICKED follow.
                    dismissDialog(false, false)
                    requireActivity().supportFragmentManager.S("appUpdateAlert")
                    AppUpdateHelper.ignoreUpdate()
                    AppUpdateHelper.sendStatistics(
                        updateData.updateId,
                        AppUpdateEvent.IGNORE_CLICKED
                    )
                }
            }
            else->{
                val holder = data as ContactsAdapter.ContactViewHolder
                val thisClazz: Context = ResourceContext()
                val message = AppResources.getString(2131951996)

                val alertDialogBuilder = AlertDialog.Builder(holder.context)
                // Not cancelable, so back or an outside tap won't close it; only the positive
                // button does.
                alertDialogBuilder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(thisClazz.getString(2131952969), PositiveButtonListener())
                val alertDialogObj = alertDialogBuilder.create()

                // The show listener is attached before show() so that it fires for this showing.
                alertDialogObj.setOnShowListener(DialogShowListener(alertDialogObj,holder.context))
                alertDialogObj.show()
            }
        }
    }
}
