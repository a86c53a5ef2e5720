/*
 * Items for an activity list: each entry is either a text header or a wrapped ActivityItem.
 */
package app.contract.viewmodel

sealed class ActivityListItem {
    data class ActivityHeaderView(
        val header: String,
    ) : ActivityListItem()

    data class ActivityContentView(
        val data: ActivityItem,
    ) : ActivityListItem()
}
