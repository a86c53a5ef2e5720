/*
 * Rebuilds the activity's tabs with the stored flag, passing true only when the observed reset
 * value is exactly true. The flag must be non-null, because !! throws on null.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity

class ValueUpdateAction(private val activity: ContractDetailActivity, private val flag: Boolean?): (Boolean?) -> Unit {

    override fun invoke(reset: Boolean?) {
        if(reset == true) {
            activity.setupTabs(flag!!, true)
        } else {
            activity.setupTabs(flag!!, false)
        }
    }
}
