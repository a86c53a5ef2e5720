/*
 * Sends the notification choice from NotifySettingsFragment. It reads the checkbox state and
 * message text and wraps them in a JSON object under notify and message. With a network it passes
 * this to the view model's setNotifyEnabled and closes the sheet. Without one, a long toast warns
 * and the sheet stays open.
 */
package app.contract.ui

import android.view.View
import android.widget.Toast
import app.resources.AppResources
import com.google.gson.JsonObject

class SendNotificationClickListener(
    private val fragment: NotifySettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = fragment.binding
        val enabled = binding.checkBox.isChecked
        // The text is read even when unchecked, while the input is hidden, so it is sent anyway.
        val message = binding.nameInput.text.toString()

        // Any exception here is caught and dropped, with no crash and no message shown.
        try {
            val payload = JsonObject().apply {
                addProperty("notify", enabled)
                addProperty("message", message)
            }

            if (AppResources.isNetworkAvailable()) {
                fragment.viewModel.value.setNotifyEnabled(payload)
                fragment.dismiss()
            } else {
                val msg = fragment.getString(R.string.warn_no_connection)
                Toast.makeText(
                    fragment.requireContext().applicationContext,
                    msg,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            // Failures while building or sending the request are ignored.
        }
    }
}
