/*
 * One function class whose behaviour depends on kind. Kind 0 checks whether a signer's id equals
 * the captured target string. Any other kind reads the input as a show flag and, when it is true,
 * shows a snackbar on the detail layout of the captured activity.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils

class SignerAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val captured = target
        return when (kind) {
            // Throws ClassCastException if value or target has another type.
            0 -> (value as AddOrEditSignersList).id == captured as String
            else -> {
                val show = value as Boolean
                val flag = ContractDetailActivity.DEFAULT_FLAG
                if (show) {
                    val activity = captured as ContractDetailActivity
                    val layout = activity.dataBinding.detailLayout
                    val message = activity.getString(R.string.error_sending_needed_details)
                    UiUtils.showSnackbar(layout, message, activity, 2131100796)
                }
                Unit
            }
        }
    }
}
