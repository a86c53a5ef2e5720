/*
 * On click, shows the counterparty selection dialog with the activity's selectedCounterparties
 * preselected from counterpartyOptions, passing the choice to
 * ContractListingFirstSelectionListener.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingFilterOpenListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click creates a fresh listener that writes back into the same activity.
        SelectionDialogs.show(
            activity.selectedCounterparties,
            activity,
            activity.getString(R.string.filter_select_counterparty),
            false,
            activity.counterpartyOptions,
            ContractListingFirstSelectionListener(activity)
        )
    }
}
