/*
 * Shows an ActionSheet on the activity's fragment manager each time it is invoked with true, using
 * the sheet's own tag as the fragment tag.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity
import app.sheets.ActionSheet

class ContractDetailFirstDialogShower(private val activity: ContractDetailActivity) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // False leaves the screen unchanged.
        if (it) {
            ActionSheet().apply {
                show(
                    this@ContractDetailFirstDialogShower.activity.supportFragmentManager,
                    this.tag
                )
            }
        }
    }
}
