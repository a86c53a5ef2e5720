/*
 * Shows the update_success_platform success snackbar on the detail layout when the observed value
 * is true; false does nothing.
 */
package app.contract.detail2

import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class DetailSnackbarHandler(private val activity: ContractDetailActivity): (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            UiUtils.showSnackbar(
                activity.dataBinding.detailLayout,
                activity.getString(R.string.update_success_platform),
                activity,
                R.color.successSnackBarColor
            )
        }
    }
}
