/*
 * Handles an observed value by kind. Kind 0 treats it as a reload flag that reloads a
 * NegotiationFragment and then passes false to reloadNegotiation.k. Any other kind writes it as a
 * String into a u0_2 holder.
 */
package app.contract.ui2

import d0.u0_2

class FlagObserver(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Null and false both skip the reload.
                if (value as Boolean? == true) {
                    val fragment = target as NegotiationFragment
                    fragment.loadNegotiation()
                    fragment.getNegotiationViewModel().reloadNegotiation.k(false)
                }
            }
            else -> {
                val text = value as String
                (target as u0_2<String>).value = text
            }
        }
    }
}
