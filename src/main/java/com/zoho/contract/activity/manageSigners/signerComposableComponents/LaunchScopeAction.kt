package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * flagState is not touched here. It goes into SetFlagTrueLambda, which is launched in scope.
 */
class LaunchScopeAction(
    val scope: CoroutineScope,
    val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = SetFlagTrueLambda(this.flagState))
    }
}
