/*
 * Sets the held Boolean state to true when invoked as a suspend block, so any composable reading
 * that state recomposes.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetFlagTrueLambda(private val flagState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        flagState.value = true
    }
}
