/*
 * Status callback: while selectedState is true it passes true to navigationEvents.m and updates
 * nothing; otherwise it calls updateStatus with the contract and item apiNames, the index and the
 * id.
 */
package app.contract.ui5

import app.contract.detail.RecurringViewModel
import com.zoho.common.model.ActivityItemModel

class PagerActionLambda(
    val viewModel: RecurringViewModel,
    val item: ActivityItemModel?,
    val selectedState: d0.u0_2<Boolean>
) : (Int, String) -> Unit {
    override fun invoke(index: Int, id: String) {
        val isObligationSkipped = selectedState.value

        if (isObligationSkipped) {

            viewModel.navigationEvents.m(null, true)

        } else {

            // A null item or contract sends null names instead of failing.
            val contractApiName = item?.contract?.apiName
            val obligationApiName = item?.apiName

            viewModel.updateStatus(
                contractApiName,
                index,
                obligationApiName,
                id
            )
        }
    }
}
