package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractListingActivityFilter
import selection.SelectionDialogs

class ContractListingFilterClickListener(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shows the requester department picker seeded with the current selection; picked
        // items come back through ContractListingSecondSelectionListener.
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
