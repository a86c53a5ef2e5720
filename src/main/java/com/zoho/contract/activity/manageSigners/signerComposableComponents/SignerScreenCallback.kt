package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.widget.Toast
import com.zoho.contract.activity.ContractDetailActivity
import runtime.MutableState2
import app.sheets.SendMessageDialog

class SignerScreenCallback(
    private val target: Any, // Type depends on the caller
    private val operation: Int // How to handle the result
) : (Any?) -> Unit {
    /**
     * The type of target must match operation: 0 expects a MutableState2<String> and 1 a
     * ContractDetailActivity.
     */
    override fun invoke(result: Any?) {
        when (operation) {
            0 -> {
                // Store the selected date in the state.
                (target as MutableState2<String>).value = result as String
            }
            1 -> {
                // On true show the dialog and disable the buttons, otherwise enable them again.

                val activity = target as ContractDetailActivity
                // Only Boolean true disables the buttons. Null, false or any other value enables
                // all three.
                if (result == true) {
                    val sendMessageDialog = SendMessageDialog()
                    sendMessageDialog.show(activity.supportFragmentManager, sendMessageDialog.tag)
                    activity.dataBinding.tertiaryButton.isEnabled = false
                    activity.dataBinding.primaryButton.isEnabled = false
                    activity.dataBinding.secondaryButton.isEnabled = false
                }
                else {
                    activity.dataBinding.tertiaryButton.isEnabled = true
                    activity.dataBinding.primaryButton.isEnabled = true
                    activity.dataBinding.secondaryButton.isEnabled = true
                }
            }
        }
    }
}
