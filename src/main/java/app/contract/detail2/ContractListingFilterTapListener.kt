package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingFilterTapListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same department picker as ContractListingFilterClickListener, opened from the
        // dropdown itself.
        SelectionDialogs.show(
            activity.selectedDepartments,
            activity,
            activity.getString(R.string.filter_select_department),
            false,
            activity.departmentOptions,
            ContractListingSecondSelectionListener(activity)
        )
    }
}
