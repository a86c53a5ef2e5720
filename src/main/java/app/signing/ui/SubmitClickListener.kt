/*
 * Validates the credential-update form when submit is pressed. If every check passes, it hands the
 * signature bitmap, the initial bitmap and the chosen reason to the fragment's listener. The
 * form's submit button is disabled first, and each failing check re-enables the fragment binding's
 * button and returns early. The checks run in order: signature bitmap, then initial bitmap, then
 * reason rules that depend on whether a predefined reason list is enabled.
 */
package app.signing.ui

import android.view.View
import app.binding2.FormBinding2
import com.zoho.sign.sdk.extension.showCustomToast

class SubmitClickListener(private val formBinding: FormBinding2, private val fragment: CredentialUpdateFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        formBinding.submitButton.isClickable = false
        val binding = fragment.binding

        if (fragment.viewModel.signatureBitmap == null) {
            showCustomToast(
                fragment.requireContext(),
                fragment.getString(R.string.certificate_invalid)
            )
            binding.submitButton.isClickable = true
            return
        }
        if (fragment.viewModel.initialBitmap == null) {
            showCustomToast(
                fragment.requireContext(),
                fragment.getString(R.string.error_key_generation)
            )
            binding.submitButton.isClickable = true
            return
        }

        // With the reason list on, a predefined reason is mandatory. Free text is checked only
        // when "other" is selected and needs at least 10 trimmed characters, so "  short  " (5)
        // fails.
        if (fragment.viewModel.isReasonListEnabled) {
            if (binding.predefinedReasonEditText.text?.trim().isNullOrEmpty()) {
                binding.predefinedReasonTxtInputLayout.error = fragment.getString(R.string.please_enter_credentials)
                binding.submitButton.isClickable = true
                return
            }
            if (fragment.isOtherReasonSelected() && (binding.reasonEditText.text?.trim()
                    .isNullOrEmpty() || (binding.reasonEditText.text?.trim()).toString().length < 10)
            ) {
                binding.reasonTxtInputLayout.error = fragment.getString(R.string.reason_error)
                binding.submitButton.isClickable = true
                return
            }
        } else if ((binding.reasonEditText.text?.trim()
                .isNullOrEmpty() || binding.reasonEditText.text?.trim().toString().length < 10) && fragment.viewModel.isReasonRequired
        ) {
            binding.reasonTxtInputLayout.error = fragment.getString(R.string.reason_error)
            binding.submitButton.isClickable = true
            return
        }

        // Both bitmaps were checked for null above, which is what the `!!` calls rely on.
        fragment.listener?.onSignatureCreated(
            fragment.viewModel.signatureBitmap!!,
            fragment.viewModel.initialBitmap!!,
            when {
                fragment
                    .isOtherReasonSelected() -> fragment.binding.reasonEditText.text.toString().trim()

                binding.predefinedReasonEditText.text?.trim().isNullOrEmpty() -> {
                    fragment.binding.reasonEditText.text.toString().trim()
                }

                else -> {
                    binding.predefinedReasonEditText.text.toString().trim()
                }
            }
        )
    }
}
