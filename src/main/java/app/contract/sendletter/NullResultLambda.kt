/*
 * Ignores its argument and returns null. SuggestionListContent passes it as DispatchLambda's
 * param, where the index branch never reads it.
 */
package app.contract.sendletter

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
