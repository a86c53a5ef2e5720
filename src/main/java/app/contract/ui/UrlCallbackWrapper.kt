/*
 * Passes each url and index straight through, unchanged, to the wrapped callback.
 */
package app.contract.ui

internal class UrlCallbackWrapper(private val  callback: (String, Int) -> Unit) : (String, Int) -> Unit {
override fun invoke(url:String, index:Int) {
    callback(url, index)
}
}
