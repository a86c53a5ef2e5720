package app.chart.tooltip

import androidx.compose.runtime.MutableState

class SwitchCallback(private val target: Any, private val kind: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any) {
        // Needs MutableState<Boolean> and a Boolean, or the cast throws.
        (target as MutableState<Boolean>).value = p1 as Boolean
    }
}
