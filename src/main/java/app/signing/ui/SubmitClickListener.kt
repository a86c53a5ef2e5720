package app.signing.ui

import android.view.View
import app.binding2.FormBinding2
import com.zoho.sign.sdk.extension.N0

class SubmitClickListener(private val formBinding: FormBinding2, private val fragment: CredentialUpdateFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled first to block repeated taps; every failed check re-enables it before
        // returning, and success leaves it disabled.
        formBinding.submitButton.isClickable = false
        val binding = fragment.binding

        // These two null checks are what make the `!!` below safe.
        if (fragment.getViewModel().signatureBitmap == null) {
            N0(
                fragment.requireContext(),
                fragment.getString(R.string.certificate_invalid)
            )
            binding.submitButton.isClickable = true
            return
        }
        if (fragment.getViewModel().initialBitmap == null) {
            N0(
                fragment.requireContext(),
                fragment.getString(R.string.error_key_generation)
            )
            binding.submitButton.isClickable = true
            return
        }

        if (fragment.getViewModel().isReasonListEnabled) {
            // Text that is blank after trimming counts as missing.
            if (binding.reasonInput.text?.trim().isNullOrEmpty()) {
                binding.reasonInputLayout.error = fragment.getString(R.string.please_enter_credentials)
                binding.submitButton.isClickable = true
                return
            }
            // With the other reason selected, its text must have at least 10 characters after
            // trimming.
            if (fragment.isOtherReasonSelected() && (binding.otherReasonInput.text?.trim()
                    .isNullOrEmpty() || (binding.otherReasonInput.text?.trim()).toString().length < 10)
            ) {
                binding.otherReasonInputLayout.error = fragment.getString(R.string.reason_error)
                binding.submitButton.isClickable = true
                return
            }
        } else if ((binding.otherReasonInput.text?.trim()
                .isNullOrEmpty() || binding.otherReasonInput.text?.trim().toString().length < 10) && fragment.getViewModel().isReasonRequired
        ) {
            binding.otherReasonInputLayout.error = fragment.getString(R.string.reason_error)
            binding.submitButton.isClickable = true
            return
        }

        fragment.listener?.onSignatureCreated(
            certificate = fragment.getViewModel().signatureBitmap!!,
            key = fragment.getViewModel().initialBitmap!!,
            reason = when {
                fragment
                    .isOtherReasonSelected() -> fragment.binding.otherReasonInput.text.toString().trim()

                binding.reasonInput.text?.trim().isNullOrEmpty() -> {
                    fragment.binding.otherReasonInput.text.toString().trim()
                }

                else -> {
                    binding.reasonInput.text.toString().trim()
                }
            }
        )
    }
}
