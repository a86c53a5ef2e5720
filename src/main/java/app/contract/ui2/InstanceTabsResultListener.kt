package app.contract.ui2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Passes the due-history spinner choice of a child page on to the parent as "CLICKED SPINNER DATA".
 */
class InstanceTabsResultListener(private val fragment: InstanceTabsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: android.os.Bundle) {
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
