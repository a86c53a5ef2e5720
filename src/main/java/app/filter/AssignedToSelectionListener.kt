package app.filter

/**
 * A screen hosting ChipFilterFragment implements this to hear which items are picked under
 * selectionKey.
 */
interface AssignedToSelectionListener {
    fun onItemsSelected(selectionKey: String?, selectedData: List<FilterItem>)
}
