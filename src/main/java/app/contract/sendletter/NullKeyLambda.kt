/*
 * Ignores its argument and always returns null; ChipRowContent hands it to ChipContentTypeLambda.
 */
package app.contract.sendletter

object NullKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
