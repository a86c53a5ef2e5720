/*
 * Shows an ApprovalMessageDialog on the activity's fragment manager when invoked with true.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity
import app.sheets.ApprovalMessageDialog

class ContractDetailSecondDialogShower(private val activity: ContractDetailActivity) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // A new dialog instance is created for every true value, so each true value shows another
        // dialog.
        if (it) {
            ApprovalMessageDialog().apply {
                show(
                    this@ContractDetailSecondDialogShower.activity.supportFragmentManager,
                    this.tag
                )
            }
        }
    }
}
