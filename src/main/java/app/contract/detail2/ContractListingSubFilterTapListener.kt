package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingSubFilterTapListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same status picker as ContractListingSubFilterClickListener, opened from the
        // dropdown itself.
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
