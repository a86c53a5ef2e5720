/*
 * Function object that reads the wrapped list at an index and returns null.
 */
package app.approvals.ui

internal class IndexedListLookup(val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
