/*
 * Applies a picked reason to the predefined reason field, and shows the free-text reason only when
 * the untrimmed reason exactly equals the localized other text.
 */
package app.signing.ui

import android.view.View
import com.zoho.sign.sdk.R

class ReasonTextReceiver(private val receiver: CredentialUpdateFragment) : (String) -> Unit {
    override fun invoke(reason: String) {
        receiver.binding.predefinedReasonEditText.setText(reason)
        when (reason) {
            receiver.getString(R.string.other) -> {
                receiver.binding.reasonTxtInputLayout.visibility = View.VISIBLE
            }
            else -> {
                receiver.binding.reasonTxtInputLayout.visibility = View.GONE
            }
        }
    }
}
