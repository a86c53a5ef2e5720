package app.onboarding

import java.util.ArrayList

internal class ItemKeyLambda(
    private val keyLambda: NullKeyLambda,
    private val items: ArrayList<Any>
) : Function1<Int, Any?> {

    // Content type of the item at the given index.
    override fun invoke(index: Int): Any? {
        // The index must be within items; the result is always null.
        val item = items[index]
        val key = keyLambda(item)
        return key
    }
}
