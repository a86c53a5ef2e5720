package app.approvals.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UserGroupIndexLookup(
    private val groups: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // Reads the item at the index; items have no content type, so null is returned
    public override fun invoke(index: Any?): Any? {
        // An out-of-range index still throws here, although the value read is discarded.
        groups[(index as Number).toInt()]
        return null
    }
}
