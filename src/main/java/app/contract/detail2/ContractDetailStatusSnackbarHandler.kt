/*
 * When invoked with true, picks a signed-confirmation message from the activity's contractTypeCode
 * and shows it as a snackbar on the detail layout in the success colour.
 */
package app.contract.detail2

import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import app.ui3.UiUtils

class ContractDetailStatusSnackbarHandler(private val activity: ContractDetailActivity) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            // Codes 1, 2 and 3 map to clickwrap, digital and delegated signing; any other code,
            // for example 0 or 4, falls back to the e-signed message.
            val content = when (activity.contractTypeCode) {
                1 -> {
                    activity.getString(R.string.clickwrap_signed)
                }
                2 -> {
                    activity.getString(R.string.digital_signed)
                }
                3 -> {
                    activity.getString(R.string.delegated_signed)
                }
                else -> {
                    activity.getString(R.string.e_signed)
                }
            }
            UiUtils.showSnackbar(activity.dataBinding.detailLayout, content, activity, R.color.success)
        }
    }
}
