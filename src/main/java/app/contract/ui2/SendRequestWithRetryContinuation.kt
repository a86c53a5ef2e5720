package app.contract.ui2

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.chart.setup.ContractsFragment
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

/**
 * Mode 0 shows a non-null message as a long toast on a DueHistoryRecurringObligationFragment;
 * other modes toggle the ContractsFragment loading views.
 */
private class SendRequestWithRetryContinuation(
    private val mode: Int,
    private val host: Fragment
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        if (mode == 0) {
            if (message != null) {
                val fragment = host as DueHistoryRecurringObligationFragment
                // The application context is used for the toast instead of the fragment's context.
                Toast.makeText(fragment.requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
            }
        } else {
            // Shows the shimmer while loading, the content otherwise
            if (message!! == "Loading") {
                val fragment = host as ContractsFragment
                fragment.binding?.shimmerLayout?.visibility = View.VISIBLE
                fragment.binding?.contentLayout?.visibility = View.GONE
            } else {
                val fragment = host as ContractsFragment
                fragment.binding?.shimmerLayout?.visibility = View.GONE
                fragment.binding?.contentLayout?.visibility = View.VISIBLE
            }
        }
    }
}
