/*
 * Fills a LazyList with one row per paged notification item and then adds status rows after them.
 * Each row is drawn by the fragment's NotificationListItem with the given renderer, and keys come
 * from FetchCounterpartyRolesContinuation. A progress row or an empty row follows for a loading or
 * failed refresh, and another for the append state. That means a refresh row and an append row can
 * both show.
 */
package app.contract.notification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class LazyListBuilder(
    val viewModel: LazyPagingItems<*>,
    val fragment: NotificationDetailFragment,
    val renderer: (ItemList) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count is read on each invocation, so new pages become new rows when the list content
        // is rebuilt.
        val count = viewModel.itemCount
        val keyProviderFn = FetchCounterpartyRolesContinuation(viewModel)
        scope.items(count, keyProviderFn) { index ->
            fragment.NotificationListItem(viewModel, index, renderer)
        }
        // Trailing items for the refresh and append load states
        when (viewModel.loadState.refresh) {
            is LoadState.Error -> scope.item(null, null, ComposeSingletons.columnItemContent)
            is LoadState.Loading -> scope.item(null, null, ComposeSingletons.iconTextItemContent)
            else -> {}
        }
        // This is checked separately from refresh rather than as an else branch.
        when (viewModel.loadState.append) {
            is LoadState.Error -> scope.item(null, null, ComposeSingletons.fillItemContent)
            is LoadState.Loading -> scope.item(null, null, ComposeSingletons.iconFillItemContent)
            else -> {}
        }
    }
}
