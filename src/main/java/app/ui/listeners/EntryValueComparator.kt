/*
 * Sorts map entries by their numeric values, largest first.
 */
package app.ui.listeners

import java.util.Comparator

internal class EntryValueComparator : Comparator<Map.Entry<*, *>> {
    override fun compare(o: Map.Entry<*, *>, o1: Map.Entry<*, *>): Int {
        // The arguments are compared in reverse order, so values 3 and 5 put 5 first. Each value
        // is cast to Number and truncated to Int, so 2.9 counts as 2, and a null or non-numeric
        // value makes the cast fail.
        return (o1.value as Number).toInt().compareTo((o.value as Number).toInt())
    }
}
