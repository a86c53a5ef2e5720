/*
 * Handles taps for two sheets by mode. Mode 0 is the confirm choice on a ConfirmDialogFragment2:
 * it clears negotiateVisible, sets recallFlag on the shared view model and closes the sheet. Any
 * other mode reports the sign action to an ActionTypeFragment's callback, if one is set, and
 * closes that sheet either way.
 */
package app.contract.ui

import android.view.View
import app.recipient.ActionTypeFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.extension.RecipientActionType

// mode 0 confirms in a ConfirmDialogFragment2, any other mode picks the sign action in an ActionTypeFragment
internal class SignActionClickListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val confirmDialog = fragment as ConfirmDialogFragment2
                confirmDialog.viewModel.negotiateVisible.value = false
                confirmDialog.viewModel.recallFlag.value = true
                confirmDialog.dismiss()
            }
            else -> {
                val actionTypeFragment = fragment as ActionTypeFragment
                val type = RecipientActionType.SIGN
                actionTypeFragment.onActionSelected?.invoke(type)
                actionTypeFragment.dismiss()
            }
        }
    }
}
