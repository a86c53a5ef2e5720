/*
 * Shows a MessageFragment on the activity's fragment manager each time it is invoked with true.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity
import app.contract.ui.MessageFragment
import app.contract.viewmodel.ContractViewModel2

class ContractDetailConfirmDialogShower(viewModel: ContractViewModel2, private val activity: ContractDetailActivity) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        // Comparing with true lets a null value, which the Boolean? type allows, show nothing,
        // just like false.
        if (it == true) {
            MessageFragment().apply {
                show(
                    this@ContractDetailConfirmDialogShower.activity.supportFragmentManager,
                    this.tag
                )
            }
        }
    }
}
