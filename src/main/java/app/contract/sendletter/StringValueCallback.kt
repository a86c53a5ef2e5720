/*
 * Passes any received value to onValue as its toString() text.
 */
package app.contract.sendletter

class StringValueCallback(
    val onValue: (String) -> Unit
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        onValue(value.toString())
    }
}
