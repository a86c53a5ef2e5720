package app.contract.ui

import android.view.View
import app.recipient.ActionTypeFragment
import com.zoho.sign.sdk.extension.RecipientActionType

// mode 0 closes a ConfirmDialogFragment2, mode 1 picks the view action in an ActionTypeFragment
internal class ActionClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    /**
     * A target that does not match its mode throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val confirmDialog = target as ConfirmDialogFragment2
                confirmDialog.viewModel.negotiateVisible.value = false
                confirmDialog.dismiss()
            }
            1 -> {
                val actionTypeFragment = target as ActionTypeFragment
                val type = RecipientActionType.VIEW
                actionTypeFragment.onActionSelected?.invoke(type)
                actionTypeFragment.dismiss()
            }
        }
    }
}
