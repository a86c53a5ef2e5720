/*
 * Opens a selection dialog for counterparties, preloaded with the activity's current selection and
 * options, whose result goes to ContractListingFirstSelectionListener to update the counterparty
 * filter.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingFilterClickListener2(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new listener is built on each click, bound to the same activity.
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
