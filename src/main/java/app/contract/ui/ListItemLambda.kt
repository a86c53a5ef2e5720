/*
 * Reads the item at key, which throws when key is out of range, and always returns null.
 */
package app.contract.ui

internal class ListItemLambda(private val introItems: NullResultLambda, private  val varianceItems: List<*>) : (Int) -> Any? {
    override fun invoke(key:Int): Any? {
        varianceItems[key]
        return null
    }
}
