/*
 * Accepts a text callback but ignores the text and only lowers the search flag.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState

class ClearSearchFlagAction(
    private val searchState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchState.value = false
    }
}
