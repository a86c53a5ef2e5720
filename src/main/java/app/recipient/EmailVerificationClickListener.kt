/*
 * Sets verificationState to true unless the email header's showBadge is exactly true, so a null
 * badge counts as false. It then passes EMAIL to updateVerificationType.
 */
package app.recipient

import android.view.View
import app.binding2.VerificationDialogBinding
import com.zoho.sign.sdk.extension.VerificationType

class EmailVerificationClickListener(private val owner: VerificationTypeFragment, private val binding: VerificationDialogBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = owner.viewModel

        vm.verificationState.value = binding.emailHeader.showBadge != true
        owner.updateVerificationType(VerificationType.EMAIL)
    }
}
