package contractfilter

import android.view.View
import com.zoho.contract.activity.ContractListingActivityFilter

/**
 * Opens the contract list filter's requester picker.
 */
class StringCallback(private val activity: ContractListingActivityFilter) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showRequesterPicker()
    }
}
