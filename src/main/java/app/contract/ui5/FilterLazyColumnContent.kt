/*
 * Fills a lazy column with one row per entry in listState, keyed through ContentPathResolver. Each
 * row is built by InstanceListItemContent using the same view model, title and callbacks.
 */
package app.contract.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.contract.detail.RecurringViewModel

internal class FilterLazyColumnContent(
    private val viewModel: RecurringViewModel,
    private val listState: MutableState<List<InstanceModel>?>,
    private val title: String,
    private val onEmpty: () -> Unit,
    private val onItemClick: (InstanceModel, Pair<String?, String>) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // listState must hold a non-null list when this runs, since a null value throws on the
        // size read. An empty list adds no rows.
        lazyColumn.items(
            count = listState.value!!.size,
            key = ContentPathResolver(listState)
        ) { index ->
            InstanceListItemContent(
                viewModel = viewModel,
                listState = listState,
                title = title,
                onEmpty = onEmpty,
                onItemClick = onItemClick
            ).invoke(this, index)
        }
    }
}
