/*
 * Suspending effect that jumps a pager to the page index held in countState.
 */
package app.approvals.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class IntDispatchLambda(
    private val source: PagerState,
    private val countState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // scrollToPage moves without animation; the index is read at the moment the effect runs.
        source.scrollToPage(countState.value)
    }
}
