package selection

import app.filter.FilterItem

/**
 * Receives the items the user left checked when a selection dialog is confirmed.
 */
interface SelectionListener {
    fun onItemsSelected(items: ArrayList<FilterItem>)
}
