/*
 * Joins strings with commas between items and none after the last: ["a", "b", "c"] gives "a,b,c",
 * and an empty list returns an empty string.
 */
package analytics.db

internal object StringJoinUtils {
    @JvmStatic
    internal fun joinWithComma(list: ArrayList<String>): String {
        var finalString = ""
        for (index in list.indices) {
            finalString += if (list.size - 1 != index) list[index] + "," else list[index]
        }
        return finalString
    }
}
