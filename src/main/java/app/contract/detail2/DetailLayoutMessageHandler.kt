/*
 * Shows one of two snackbars on the detail layout, chosen by the Boolean passed in. True gives a
 * green signer-permission message and false gives a red disabled message.
 */
package app.contract.detail2

import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class DetailLayoutMessageHandler(
    private val activity: ContractDetailActivity
) : (Boolean) -> Unit {
    override operator fun invoke(isRestricted: Boolean) {
        val binding = activity.binding
        if (isRestricted) {
            UiUtils.showSnackbar(binding.detailLayout, activity.getString(R.string.signer_permission_error), activity, R.color.snackbar_green)
        } else {
            UiUtils.showSnackbar(binding.detailLayout, activity.getString(R.string.snack_bar_disabled), activity, R.color.snackbar_red)
        }
    }
}
