/*
 * Shows the bottom sheet for true and removes it from the layout with View.GONE for false.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.activity.ContractDetailActivity

class VisibilityToggler(
    private val activity: ContractDetailActivity
) : (Boolean) -> Unit {
    override operator fun invoke(isVisible: Boolean) {
        activity.binding.bottomSheet.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
