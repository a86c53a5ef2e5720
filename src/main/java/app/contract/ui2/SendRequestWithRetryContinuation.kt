/*
 * Receives the result message of a request. Mode 0 shows the message as a toast, and every other
 * mode ignores it.
 */
package app.contract.ui2

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

/**
 * Mode 0 shows a non-null message as a long toast on a DueHistoryRecurringObligationFragment.
 */
private class SendRequestWithRetryContinuation(
    private val mode: Int,
    private val host: Fragment
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        if (mode == 0) {
            if (message != null) {
                // Throws ClassCastException if mode 0 is used with any other fragment type.
                val fragment = host as DueHistoryRecurringObligationFragment
                // requireContext throws if the fragment is detached. The toast uses the
                // application context.
                Toast.makeText(fragment.requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
