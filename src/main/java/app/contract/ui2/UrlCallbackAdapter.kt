/*
 * Forwards each (url, integer) call unchanged to the wrapped callback.
 */
package app.contract.ui2

class UrlCallbackAdapter(
    private val callback: (String, Int) -> Unit
) : (String, Int) -> Unit {
    override fun invoke(url: String, integer: Int) {
        callback(url, integer)
    }
}
