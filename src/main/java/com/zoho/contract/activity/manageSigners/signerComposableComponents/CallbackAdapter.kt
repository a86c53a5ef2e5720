/*
 * Validates an email with isValidEmail and passes true to onError when it fails.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class CallbackAdapter(val onError: (Boolean) -> Unit) : (String) -> Unit {
    override fun invoke(email: String) {
        val isInvalid = !isValidEmail(email)
        onError(isInvalid)
    }
}
