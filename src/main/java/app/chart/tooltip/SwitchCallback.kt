package app.chart.tooltip

import app.contract.ui2.MessageHandler
import androidx.compose.runtime.MutableState

class SwitchCallback(private val target: Any, private val kind: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any) {
        // Kind 0 needs a MessageHandler target and a String argument; any other kind needs
        // MutableState<Boolean> and a Boolean, or the cast throws.
        when (kind) {
            0 -> (target as MessageHandler).invoke(p1 as String)
            else -> (target as MutableState<Boolean>).value = p1 as Boolean
        }
    }
}
