/*
 * A no-argument action that hands the held paging items to the fragment's view model
 * notifyDataSetChanged.
 */
package app.contract.notification

import androidx.paging.compose.LazyPagingItems

class NotifyDataAction(
    val fragment: NotificationDetailFragment,
    val notifyData: LazyPagingItems<*>,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.notifyDataSetChanged(notifyData)
    }
}
