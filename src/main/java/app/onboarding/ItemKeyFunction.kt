package app.onboarding

import app.filter.FilterItem

// Maps a list index to the content type of the item at that index.
internal class ItemKeyFunction(
    private val nullKey: NullKeyFunction,
    private val items: ArrayList<FilterItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the bounds of items throws IndexOutOfBoundsException.
        val item = items[index]
        return nullKey(item)
    }
}
