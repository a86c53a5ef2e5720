package app.filter

/**
 * true shows the empty-state layout with its icon and text; false hides it.
 */
class EmptyStateListener(private val host: ChipFilterFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if(isEmpty) {
            host.binding.apply {
                emptyStateLayout = true
                emptyStateIcon = R.drawable.ic_filter_not_available
                emptyStateText = host.getString(2131952432)
            }
        } else host.binding.emptyStateLayout = false
    }
}
