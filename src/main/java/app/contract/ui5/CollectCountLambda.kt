/*
 * Reads the state's current integer on each invocation and passes it, with the store, to V_2.g.
 */
package app.contract.ui5

import L.V_2
import L.b_2
import androidx.compose.runtime.MutableState

class CollectCountLambda(
    val store: b_2,
    val state: MutableState<Int>
) {
    suspend operator fun invoke() {
        val value = state.value
        V_2.g(store, value)
    }
}
