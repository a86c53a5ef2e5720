/*
 * Keeps the view model's pageIndex as a running count of chips. Each added chip raises it and
 * enables submit; each removal lowers it, never below zero, and disables submit once it reaches
 * zero.
 */
package app.contacts

import com.zoho.sign.sdk.views.ZSSDKChipsView

class ChipChangeListener(private val listener: EmailChipsFragment) : ZSSDKChipsView.ChipWatcher {

    private val viewModel get() = listener.viewModel
    private val binding get() = listener.binding

    override fun onChipAdded(addedChipString: String) {
        viewModel.pageIndex++
        if (viewModel.pageIndex > 0)
            binding?.submitButton?.isEnabled = true
    }

    override fun onChipRemoved(removedChipString: String) {
        if (viewModel.pageIndex >= 1)
            viewModel.pageIndex--
        if (viewModel.pageIndex == 0)
            binding?.submitButton?.isEnabled = false
    }
}
