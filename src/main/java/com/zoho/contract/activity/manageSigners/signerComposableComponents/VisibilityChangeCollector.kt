/*
 * Reports visibleState's current value once to onVisibilityChanged each time it is invoked as a
 * suspend block. It does not observe later changes.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class VisibilityChangeCollector(
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onVisibilityChanged(visibleState.value)
    }
}
