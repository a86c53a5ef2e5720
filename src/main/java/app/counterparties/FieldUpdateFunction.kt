package app.counterparties

import d0.u0_2
import e1.L_2
import kotlin.jvm.internal.Ref

/** Callback whose [kind] selects the target that receives the passed value. */
class FieldUpdateFunction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 needs a PlanFragment and a String, kind 1 a Ref.BooleanRef and a Boolean; a
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> (target as PlanFragment).selectedName = p1 as String
            1 -> (target as Ref.BooleanRef).element = p1 as Boolean
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as u0_2<L_2>).value = p1 as L_2
            }
        }
    }
}
