package app.contacts

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.s_2
import app.contract.ui2.InstanceTabsFragment
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.SignUtils2
import h.b_2

class ResultListener(private val host: s_2) : b_2<Boolean>, FragmentResultListener {
    /**
     * Hides the progress indicator in either case, then reloads contacts on success or shows a
     * failure toast.
     */
    override fun a(success: Boolean) {
        val fragment = host as EmailChipsFragment
        SignUtils2.provider.dismissProgress()
        if (success) {
            fragment.loadContacts()
        } else {
            fragment.requireContext().showCustomToast(fragment.getString(R.string.failed_to_search))
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: android.os.Bundle) {
        val fragment = host as InstanceTabsFragment
        // Forwards the chosen spinner value to the parent fragment manager
        if (bundle.size() > 0) {
            // A missing key yields 0.
            val pageSize = bundle.getInt("SPINNER NUM")
            fragment.pageSize = pageSize
            val bundle1 = Bundle()
            // A null pageSize is sent as 0.
            bundle1.putInt("SPINNERVALUE", fragment.pageSize ?: 0)
            fragment.parentFragmentManager.setFragmentResult(
                "CLICKED SPINNER DATA",
                bundle1
            )
        }
    }
}
