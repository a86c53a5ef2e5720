/*
 * Sets verificationState to true unless the none header's showBadge is exactly true, so a null
 * badge counts as false. It then passes NONE to updateVerificationType.
 */
package app.recipient

import android.view.View
import app.binding2.VerificationDialogBinding
import com.zoho.sign.sdk.extension.VerificationType

class NoneVerificationClickListener(private val owner: VerificationTypeFragment, private val binding: VerificationDialogBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = owner.viewModel
        vm.verificationState.value = binding.noneHeader.showBadge != true
        owner.updateVerificationType(VerificationType.NONE)
    }
}
