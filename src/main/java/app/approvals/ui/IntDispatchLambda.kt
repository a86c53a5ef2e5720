package app.approvals.ui

import L.V_2
import L.b_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class IntDispatchLambda(
    private val source: b_2,
    private val countState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the count as it stands when the effect runs, not when constructed.
        V_2.g(source, countState.value)
    }
}
