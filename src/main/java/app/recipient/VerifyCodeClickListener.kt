/*
 * Confirms the chosen verification type from the verification sheet. For the OFFLINE type, the
 * offline input must be non-empty and viewModel.domainName must be exactly six characters;
 * otherwise an error appears and the keyboard rises on the input. Other types skip these checks.
 * On success, verificationTypeCallback, if set, receives viewModel.verificationType, and the sheet
 * is dismissed.
 */
package app.recipient

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.showKeyboardForFragment

class VerifyCodeClickListener(private val fragment: VerificationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(fragment.viewModel.verificationType.type == VerificationType.OFFLINE) {
            if (fragment.binding.offlineHeader.editInput.text.isNullOrEmpty()){
                fragment.binding.offlineHeader.inputLayout.error = fragment.getString(R.string.zs_code_cannot_empty)
                fragment.showKeyboardForFragment(fragment.binding.offlineHeader.editInput)
                return
            }else if(fragment.viewModel.domainName.length != 6){
                fragment.binding.offlineHeader.inputLayout.error = fragment.getString(R.string.zs_code_must_digit6)
                fragment.showKeyboardForFragment(fragment.binding.offlineHeader.editInput)
                return
            }
        }
        fragment.verificationTypeCallback?.invoke(fragment.viewModel.verificationType)
        fragment.dismissSheet()
    }
}
