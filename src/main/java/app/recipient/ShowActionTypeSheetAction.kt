/*
 * Opens the action type bottom sheet with the selected recipient's action type, passed through
 * getActionTypeOrDefault, as JSON.
 */
package app.recipient

import android.os.Bundle
import com.zoho.sign.sdk.extension.getActionTypeOrDefault
import com.zoho.sign.sdk.util.GsonUtil

class ShowActionTypeSheetAction(
    private val fragment: AddRecipientFragment
) : () -> Unit {
    override fun invoke() {
        val fm = fragment.childFragmentManager
        val actionType = getActionTypeOrDefault(
            fragment.viewModel.selectedRecipient.value?.actionType
        )

        // The tag check keeps repeated taps from stacking a second sheet while one is already
        // attached.
        if (fm.findFragmentByTag("recipient_action_bottom_sheet") == null) {
            ActionTypeFragment().apply {
                arguments = Bundle().apply {
                    putString("argument_action_type", GsonUtil.gson.toJson(actionType))
                }
            }.show(fm, "recipient_action_bottom_sheet")
        }
    }
}
