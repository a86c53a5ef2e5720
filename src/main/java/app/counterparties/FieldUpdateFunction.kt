/*
 * Adapts a single setter to a one-argument function: the kind given at construction decides how
 * target is cast and which of its fields receives the value.
 */
package app.counterparties

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

/** Callback whose [kind] selects the target that receives the passed value. */
class FieldUpdateFunction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 and 1 are fixed, and any other kind falls to the text field case; a target or
        // value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (target as PlanFragment).selectedName = p1 as String
            1 -> (target as Ref.BooleanRef).element = p1 as Boolean
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<TextFieldValue>).value = p1 as TextFieldValue
            }
        }
    }
}
