/*
 * Sends the message from SendMessageDialog. It packs the typed text and the send-copy checkbox
 * into a JSON object and, when online, runs SaveDraftHandler with it in the shared view model's
 * scope before closing the sheet.
 */
package app.sheets

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.SaveDraftHandler
import app.resources.AppResources
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class SendMessageClickListener (val fragment : SendMessageDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {

            val isChecked = fragment.binding.checkBox.isChecked
            val message = fragment.binding.input.text.toString()
            // For the text "Hi" with the box checked, this gives {"message":"Hi","sendcopy":true}.
            val messageObject = JsonObject().apply {
                addProperty("message",message);addProperty("sendcopy",isChecked)
            }
            if (AppResources.isNetworkAvailable()) {
                val viewModel : ContractViewModel2 = fragment.getViewModel()
                // The busy flags are set before the handler starts, and when offline none of them
                // change.
                viewModel.stageLive.value = true
                viewModel.busyFlag.value = true
                viewModel.viewModelScope.launch { SaveDraftHandler(viewModel,messageObject)() }
                fragment.dismiss()
                fragment.getViewModel().renewEnabled.value = false
            } else {
                val message = fragment.getString(R.string.internet_unavailable_message)
                Toast.makeText(fragment.requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
            }
        } catch (e : Exception) {

        }
    }
}
