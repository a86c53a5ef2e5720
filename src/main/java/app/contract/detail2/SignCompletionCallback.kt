/*
 * Handles the result of a launched activity by result code. Code 1000 shows a success snackbar and
 * code 111 shows a failure snackbar. Both codes then reload the contract details using the
 * activity's contractApiName and amendmentId. Any other code is ignored.
 */
package app.contract.detail2

import android.content.Intent
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SignCompletionCallback(private val activity: ContractDetailActivity): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when(result.resultCode) {
            1000 -> {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.rearrange_success),
                    activity,
                    R.color.successSnackBarColor
                )
                activity.viewModel.reloadContractDetails(activity.contractApiName, activity.amendmentId)
            }

            111 -> {
                val data: Intent? = result.data
                val message = data?.getStringExtra("ERROR_MESSAGE")
                // The extra only decides whether the failure snackbar appears, since the snackbar
                // shows the fixed rearrange_failed text and not the message itself.
                if (data != null && message != null) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        activity.getString(R.string.rearrange_failed),
                        activity,
                        R.color.colorError
                    )
                }
                // This reload runs for every 111 result, even when no snackbar was shown.
                activity.viewModel.reloadContractDetails(activity.contractApiName, activity.amendmentId)
            }
        }
    }
}
