/*
 * Routes a callback value by kind. Kind 0 stores a Boolean into a MutableState target. Any other
 * kind shows a non-null String as a green snackbar on the target activity's detail layout.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import app.ui3.UiUtils

class ContractCallbackDispatcher(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = value as Boolean
            else -> (value as String?)?.let { message ->
                val active = target as ContractDetailActivity
                UiUtils.showSnackbar(
                    active.dataBinding.detailLayout,
                    message,
                    active,
                    R.color.green
                )
            } ?: ContractDetailActivity.DEFAULT_FLAG
        }
    }
}
