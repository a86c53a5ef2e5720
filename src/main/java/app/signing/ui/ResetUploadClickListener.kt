/*
 * Resets the upload step: clears documentScale and signingRequest on the view model, shows the
 * upload card in place of the detail card, and disables the action button.
 */
package app.signing.ui

import android.view.View
import app.binding2.UploadCardBinding

class ResetUploadClickListener(
    private val owner: ActionFragment,
    private val binding: UploadCardBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.viewModel.documentScale = 0f
        owner.viewModel.signingRequest = null
        binding.uploadCardContainer.visibility = View.VISIBLE
        binding.uploadDetailCardContainer.visibility = View.GONE
        binding.actionButton.isEnabled = false
    }
}
