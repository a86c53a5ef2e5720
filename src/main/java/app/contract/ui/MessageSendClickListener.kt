/*
 * Handles taps for two sheets by mode. Mode 0 builds a JSON body from a MessageFragment's message
 * text and notify box. With a network, it sets busyFlag and cancelFlag on the shared view model,
 * launches ApprovalFlowCoroutine on the view model's scope and closes the sheet. Without one, it
 * shows a toast and keeps the sheet open. Any other mode calls notifySelection on a
 * ValidityBottomSheet with -1.
 */
package app.contract.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ApprovalFlowCoroutine
import app.recipient.ValidityBottomSheet
import app.resources.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

// mode 0 sends the message from a MessageFragment, any other mode clears the ValidityBottomSheet selection
internal class MessageSendClickListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val messageFragment = fragment as MessageFragment
                // Everything after the cast runs inside this try, and any exception is caught and
                // ignored, so the tap then has no visible effect.
                try {
                    val message = messageFragment.binding.inputField.text.toString()
                    val notify = messageFragment.binding.checkBox.isChecked
                    // Example: the text "Please review" with the box ticked gives
                    // {"message":"Please review","notify":true}, and an empty field sends an empty
                    // message string.
                    val body = JsonObject().apply {
                        addProperty("message", message)
                        addProperty("notify", notify)
                    };
                    if (AppResources.isNetworkAvailable()) {
                        val viewModel = messageFragment.viewModel
                        // Both flags are set before the launch, so they already read true when the
                        // coroutine starts.
                        viewModel.busyFlag.value = true
                        viewModel.cancelFlag.value = true
                        viewModel.viewModelScope.launch { ApprovalFlowCoroutine(viewModel, body)() }
                        messageFragment.dismiss()
                    } else {
                        val networkErr =
                            messageFragment.getString(R.string.check_internet_connectivity_and_try_again)
                        Toast.makeText(
                            messageFragment.requireContext().applicationContext, networkErr, Toast.LENGTH_LONG
                        ).show()
                    }

                } catch (e: Exception) {

                }
            }
            else -> (fragment as ValidityBottomSheet).notifySelection(-1L)
        }
    }

}
