package app.contract.ui2

import android.widget.Toast
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

/**
 * Shows the message of a refused or failed instance status change.
 */
class ShowErrorToastHandler(
    private val fragment: DueHistoryRecurringObligationFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
