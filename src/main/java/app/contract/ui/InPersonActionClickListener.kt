/*
 * Handles taps for two sheets by mode. Mode 0 closes an ErrorScreenFragment without retrying. Any
 * other mode reports the in-person sign action to an ActionTypeFragment's callback, if one is set,
 * and closes that sheet either way.
 */
package app.contract.ui

import android.view.View
import app.recipient.ActionTypeFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.extension.RecipientActionType

// mode 0 closes an ErrorScreenFragment, any other mode picks the in-person sign action in an ActionTypeFragment
internal class InPersonActionClickListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (fragment as ErrorScreenFragment).dismiss()
            else -> {
                val actionTypeFragment = fragment as ActionTypeFragment
                val type = RecipientActionType.INPERSONSIGN
                actionTypeFragment.onActionSelected?.invoke(type)
                actionTypeFragment.dismiss()
            }
        }
    }
}
