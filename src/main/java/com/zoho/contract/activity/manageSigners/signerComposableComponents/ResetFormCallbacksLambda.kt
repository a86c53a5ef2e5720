/*
 * Clears the signer form when invoked as a suspend block. It hands submittingState and false to
 * updateBooleanState, then passes empty strings to the email, name, role and phone callbacks and
 * false to the order callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetFormCallbacksLambda(private val onEmailChanged: (String) -> Unit, private val onNameChanged: (String) -> Unit, private val onRoleChanged: (String) -> Unit, private val onPhoneChanged: (String) -> Unit, private val onOrderChanged: (Boolean) -> Unit, private val submittingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        updateBooleanState(submittingState, false)
        onEmailChanged("")
        onNameChanged("")
        onRoleChanged("")
        onPhoneChanged("")
        onOrderChanged(false)
    }
}
