/*
 * Updates the contract detail action button from a Boolean selection signal. When selected, the
 * button gets the circular-icon styling. Otherwise its icon is cleared and its text reset from the
 * view model. Both branches change the button only while it is visible.
 */
package app.contract.detail2

import androidx.core.view.isVisible
import com.zoho.contract.activity.ContractDetailActivity

/**
 * Kind 0 expects a ContractDetailActivity target and a Boolean argument. A mismatched pair fails
 * its cast.
 */
internal class ContractDetailButtonCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 falls through and does nothing.
        when (kind) {
            0 -> {
                val isSelected = p1 as Boolean

                val activity = target as ContractDetailActivity
                if (isSelected) {
                    if (activity.dataBinding.contractDetailActionBtn.isVisible) {
                        activity.applyCircularIcon(activity.dataBinding.contractDetailActionBtn, false)
                    }
                } else {
                    if (activity.dataBinding.contractDetailActionBtn.isVisible) {
                        activity.dataBinding.contractDetailActionBtn.icon = null
                        // The label is read from the view model at call time, not observed, so its
                        // current value may be null.
                        activity.dataBinding.contractDetailActionBtn.text = activity.viewModel.actionLabel.value
                    }
                }

            }
        }
    }
}
