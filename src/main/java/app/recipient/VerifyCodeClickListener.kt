package app.recipient

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.showKeyboardForFragment

class VerifyCodeClickListener(private val fragment: VerificationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only offline verification needs a code. It must be non-empty, and the view model's code
        // must be exactly 6 characters long.
        if(fragment.viewModel.selectedVerificationType().type == VerificationType.OFFLINE) {
            if (fragment.binding.codeSection.codeEditTV.text.isNullOrEmpty()){
                fragment.binding.codeSection.codeInputLayout.error = fragment.getString(R.string.zs_code_cannot_empty)
                fragment.showKeyboardForFragment(fragment.binding.codeSection.codeEditTV)
                return
            }else if(fragment.viewModel.code.length != 6){
                fragment.binding.codeSection.codeInputLayout.error = fragment.getString(R.string.zs_code_must_digit6)
                fragment.showKeyboardForFragment(fragment.binding.codeSection.codeEditTV)
                return
            }
        }
        // Other verification types skip the code checks and are passed on directly.
        fragment.verificationTypeCallback?.invoke(fragment.viewModel.selectedVerificationType())
        fragment.g()
    }
}
