/*
 * Callback for a boolean search result, with the host cast to EmailChipsFragment. It dismisses the
 * progress indicator, then reloads contacts on success or shows a failure toast otherwise.
 */
package app.contacts

import androidx.fragment.app.s_2
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.SignUtils2
import h.b_2

class ResultListener(private val host: s_2) : b_2<Boolean> {
    override fun a(success: Boolean) {
        val fragment = host as EmailChipsFragment
        SignUtils2.provider.dismissProgress()
        if (success) {
            fragment.loadContacts()
        } else {
            fragment.requireContext().showCustomToast(fragment.getString(R.string.failed_to_search))
        }
    }
}
