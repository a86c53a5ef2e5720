/*
 * Maps the integer in each observed value to feedback on a SignatureFragment. Codes 1000, 1001 and
 * 1002 show a success snackbar and submit the signature. Codes 111 and 30 show error snackbars.
 * Code 222 and any unlisted code do nothing.
 */
package app.contract.ui2

import app.ui3.UiUtils
import com.zoho.contract.R

class SnackbarResultObserver(val owner: SignatureFragment) : h.b_2 {
    override fun a(p1: Any?) {
        val result = p1 as h.a_2
        when (result.a) {
            // Each success code submits in two steps, in order: first the fragment's own
            // submitSignature, then the view model's, with contractId and the current messageData
            // value, which may be null.
            1000 -> {
                UiUtils.showSnackbar(owner.binding.parentScrollView, owner.getString(R.string.draw_accepted_message), owner.requireActivity(), R.color.success_color)
                owner.submitSignature()
                owner.signatureViewModel.submitSignature(owner.contractId, owner.signatureViewModel.messageData.value)
            }
            1001 -> {
                UiUtils.showSnackbar(owner.binding.parentScrollView, owner.getString(R.string.draw_photo_accepted_message), owner.requireActivity(), R.color.success_color)
                owner.submitSignature()
                owner.signatureViewModel.submitSignature(owner.contractId, owner.signatureViewModel.messageData.value)
            }
            1002 -> {
                UiUtils.showSnackbar(owner.binding.parentScrollView, owner.getString(R.string.document_upload_message), owner.requireActivity(), R.color.success_color)
                owner.submitSignature()
                owner.signatureViewModel.submitSignature(owner.contractId, owner.signatureViewModel.messageData.value)
            }
            // Code 111 shows its message in the error colour, unlike the success codes above.
            111 -> UiUtils.showSnackbar(owner.binding.parentScrollView, owner.getString(R.string.draw_accepted_header), owner.requireActivity(), R.color.error_color)
            // Code 222 is matched but does nothing, like an unlisted code.
            222 -> {}
            30 -> UiUtils.showSnackbar(owner.binding.parentScrollView, owner.getString(R.string.invalid_license_message), owner.requireActivity(), R.color.error_color)
        }
    }

}
