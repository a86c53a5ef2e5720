/*
 * Takes a Boolean, stores it on the activity as isNetworkUnavailable, and sets whether the three
 * action buttons are enabled and how opaque they are. While the view model's loader flag is true,
 * only the progress bar is hidden and the buttons keep their previous state.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.activity.ContractDetailActivity

class ActionButtonStateHandler(
    private val activity: ContractDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        activity.isNetworkUnavailable = isReady

        // A null LiveData value counts as false, so an unset loader flag lets the button update
        // run.
        val loaderVisible = activity.viewModel.loaderVisible.value == true
        val binding = activity.binding

        if (loaderVisible) {
            binding.progressBar.visibility = View.GONE
            return
        }

        // Half opacity marks a disabled button and full opacity an enabled one.
        val disabledAlpha = .5f
        val enabledAlpha = 1f

        if (isReady) {
            // Disable all buttons
            binding.secondaryButton.isEnabled = false
            binding.primaryButton.isEnabled = false
            binding.tertiaryButton.isEnabled = false

            // Dim out
            binding.secondaryButton.alpha = disabledAlpha
            binding.primaryButton.alpha = disabledAlpha
            binding.tertiaryButton.alpha = disabledAlpha
        } else {
            // When the info flag is true, only the secondary button is disabled and dimmed; the
            // primary and tertiary buttons are always enabled in this branch.
            val infoVisible = activity.viewModel.infoVisible.value == true

            // Enable buttons based on conditions
            binding.secondaryButton.isEnabled = !infoVisible
            binding.primaryButton.isEnabled = true
            binding.tertiaryButton.isEnabled = true

            // Set appropriate alpha values
            binding.secondaryButton.alpha = if (!infoVisible) enabledAlpha else disabledAlpha
            binding.primaryButton.alpha = enabledAlpha
            binding.tertiaryButton.alpha = enabledAlpha
        }
    }
}
