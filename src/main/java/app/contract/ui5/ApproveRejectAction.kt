/*
 * Click action that, when AppResources.isNetworkAvailable() is true, sends the item's apiName to
 * loadObligation or refreshObligation and then passes false to isNetworkErrorVisible.m; otherwise
 * it only shows a toast built from a string.
 */
package app.contract.ui5

import android.content.Context
import app.contract.detail.RecurringViewModel
import com.zoho.common.model.ActivityItemModel
import app.resources.AppResources
import utils.showToast

class ApproveRejectAction(
    val approved: Boolean?,
    val viewModel: RecurringViewModel,
    val item: ActivityItemModel?,
    val context: Context
) : () -> Unit {
    override fun invoke() {

        val isNetworkAvailable = AppResources.isNetworkAvailable()

        if (isNetworkAvailable) {

            // A null item or a null apiName throws NullPointerException before either view model
            // call.
            val obligationId = item?.apiName
                ?: throw NullPointerException()

            // Only true loads; false and null both refresh.
            if (approved == true) {
                viewModel.loadObligation(obligationId)
            } else {
                viewModel.refreshObligation(obligationId)
            }

            viewModel.isNetworkErrorVisible.m(null, false)

        } else {

            val message = AppResources
                .getString(2131952878)

            showToast(
                context,
                "context",
                message,
                1
            )
        }
    }
}
