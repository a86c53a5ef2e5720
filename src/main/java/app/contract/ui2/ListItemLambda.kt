/*
 * Looks up the item at the given index, discards it, and always returns null.
 */
package app.contract.ui2

import kotlin.jvm.internal.Lambda

class ListItemLambda(val owner: NoOpFunction, val items: List<*>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        owner.javaClass
        return null
    }
}
