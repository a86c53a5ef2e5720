/*
 * Lets a String callback accept any value by passing on its toString() result.
 */
package app.contract.sendletter

class ToStringAdapter(private val callback: (String) -> Unit) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val s = value.toString()
        callback.invoke(s)
    }
}
