/*
 * Callback that sets the secondary button's enabled state and opacity from a message, enabling it
 * fully for the resolved successful string and deriving both values from the save-contract flag
 * otherwise.
 */
package app.contract.detail2

import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

// Updates the state of the secondary button based on the message
class ContractDetailSignButtonStateUpdater(
    private val contractDetailActivity: ContractDetailActivity,
    private val isSaveContractEnabled: Boolean?
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (message) {
            contractDetailActivity.getString(R.string.successful) -> {
                contractDetailActivity.dataBinding.secondaryButton.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            }
            else -> {
                contractDetailActivity.dataBinding.secondaryButton.apply {
                    // A true flag disables the button at half opacity; false enables it at full
                    // opacity. The flag must be non-null here, since !! throws before alpha is
                    // set.
                    isEnabled = !isSaveContractEnabled!!
                    alpha = if (isSaveContractEnabled == true) 0.5f else 1.0f
                }
            }
        }
    }
}
