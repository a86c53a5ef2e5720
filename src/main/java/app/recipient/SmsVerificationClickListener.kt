package app.recipient

import android.view.View
import app.binding2.VerificationDialogBinding
import com.zoho.sign.sdk.extension.VerificationType

class SmsVerificationClickListener(private val owner: VerificationTypeFragment, private val binding: VerificationDialogBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = owner.viewModel
        // Choosing a type other than the current one enables the verify button.
        vm.verificationState.value = binding.smsHeader.showBadge != true
        owner.updateVerificationType(VerificationType.SMS)
    }
}
