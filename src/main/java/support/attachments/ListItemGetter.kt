/*
 * Callable that looks up an index in a list and returns null.
 */
package support.attachments

class ListItemGetter(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
