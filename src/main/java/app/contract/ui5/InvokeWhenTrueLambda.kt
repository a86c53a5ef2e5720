/*
 * Runs the action on each invocation, but only if the boolean state holds true at that moment.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState

class InvokeWhenTrueLambda(
    val action: () -> Unit,
    val state: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (state.value == true) {
            action()
        }
    }
}
