package app.contract.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.recipient.ActionTypeFragment
import com.zoho.sign.sdk.extension.RecipientActionType

// mode 0 closes a ConfirmDialogFragment2, mode 1 picks the view action in an ActionTypeFragment,
// any other mode sets the given live data to true
internal class ActionClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    /**
     * A target that does not match its mode throws ClassCastException. The MutableLiveData cast is
     * unchecked, so a wrong element type surfaces only when observers read it.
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
            else -> (target as MutableLiveData<Boolean>).value = true
        }
    }
}
