package app.filter

/**
 * A screen hosting ChipFilterFragment implements this to hear which items are picked under
 * selectionKey, and to take the filter fragment away when it is closed.
 */
interface AssignedToSelectionListener {
    fun onItemsSelected(selectionKey: String?, selectedData: List<FilterItem>)

    fun hideFilterFragment()
}
