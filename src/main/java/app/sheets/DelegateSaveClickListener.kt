/*
 * Handles the save tap on DelegateSelectionBottomSheet. Once the sheet's validateInput passes and
 * the network is up, it asks the shared view model to send a notification to the first selected
 * user, then closes the sheet.
 */
package app.sheets

import android.util.Log
import android.view.View
import android.widget.Toast
import app.R
import app.resources.AppResources

class DelegateSaveClickListener (val sheet : DelegateSelectionBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            val end = sheet.binding.startInput.text
            val start = sheet.binding.endInput.text

            if(sheet.validateInput()) {
                val message = sheet.binding.startInput.text.toString()
                val messageObject = com.google.gson.JsonObject().apply {
                    addProperty("message",message)
                }
                if (AppResources.isNetworkAvailable()) {
                    // The recipient id comes from the first entry of selectedUsers, which the
                    // sheet's onActivityResult sets, and the message is the typed text.
                    sheet.getViewModel().sendNotification(sheet.selectedUsers.get(0).id.toString(), sheet.binding.startInput.text.toString())
                    sheet.dismiss()
                } else {
                    val message = sheet.getString(R.string.internet_unavailable_message)
                    Toast.makeText(sheet.requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e : Exception) {
            // Any exception in the block is logged and shown as a generic toast. The context is
            // checked because the sheet may already be detached.
            Log.e("DelegateSaveClick", "Unable to send notification", e)
            sheet.context?.let { Toast.makeText(it.applicationContext, R.string.something_went_wrong, Toast.LENGTH_LONG).show() }

        }
    }
}
