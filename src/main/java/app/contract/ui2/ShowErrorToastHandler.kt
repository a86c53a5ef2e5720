package app.contract.ui2

import android.widget.Toast
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

/**
 * Shows the message of a refused or failed instance status change.
 */
class ShowErrorToastHandler(
    private val fragment: DueHistoryRecurringObligationFragment
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (!p1.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_LONG).show()
        }
    }
}
