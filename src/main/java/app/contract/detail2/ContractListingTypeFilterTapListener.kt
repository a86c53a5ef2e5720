package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingTypeFilterTapListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same type picker as ContractListingTypeFilterClickListener, opened from the
        // dropdown itself.
        SelectionDialogs.show(
            activity.selectedContractTypes,
            activity,
            activity.getString(R.string.filter_select_contract_type),
            false,
            activity.contractTypeOptions,
            ContractListingThirdSelectionListener(activity)
        )
    }
}
