package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingSubFilterClickListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shows the contract status picker seeded with the current selection; picked items
        // come back through ContractListingFourthSelectionListener.
        SelectionDialogs.show(
            activity.selectedContractStatuses,
            activity,
            activity.getString(R.string.filter_select_status),
            false,
            activity.contractStatusOptions,
            ContractListingFourthSelectionListener(activity)
        )
    }
}
