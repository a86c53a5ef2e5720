/*
 * Submits the SendDialog form. The message text and checkbox state go into a JSON body that is
 * passed to SubmitApprovalContinuation. That runs in the shared view model's scope, so it outlives
 * the dismissed sheet.
 */
package app.sheets

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.viewmodel.SubmitApprovalContinuation
import app.resources.AppResources
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class SendClickListener(val fragment: SendDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {

        // Cleared before anything else, so it is false even when offline or when the code below
        // throws.
        fragment.sendViewModel.rejectVisible.value = false

        try {

            val approverCopy=fragment.binding.checkBox.isChecked
            val message=fragment.binding.editText.text.toString()


            // Body shape, for example {"message":"Looks good","sendcopy":true}.
            val jsonObject= JsonObject()

            jsonObject.addProperty("message", message)
            jsonObject.addProperty("sendcopy", approverCopy)
    

                val networkAvailable = AppResources.isNetworkAvailable()

                if(networkAvailable) {

                    val viewModel = fragment.sendViewModel
                    // Both flags are raised before the launch so the UI shows the pending request
                    // first.
                    viewModel.markFlag.value = true
                    viewModel.busyFlag.value = true
                    viewModel.viewModelScope.launch { SubmitApprovalContinuation(viewModel, jsonObject)() }
                    fragment.dismiss()
                }else {
                    val noNetworkMessage = fragment.getString(R.string.no_internet_message)
                    Toast.makeText(fragment.requireContext().applicationContext, noNetworkMessage, Toast.LENGTH_LONG).show()

                }


        } catch (_: Exception) {

        }


    }
}
