/*
 * One callback whose mode picks its behaviour. Mode 0 expects a FeaturePlanFragment owner and a
 * Boolean argument, and on true binds the retry button to a ContactClickHandler in mode 0. Every
 * other mode stores a() of a G_2 argument into a u0_2 owner.
 */
package app.counterparties

import app.signing.ui.ContactClickHandler
import d0.u0_2
import v0.G_2

class ClickBindingOrFocusCallback(
    private val owner: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A false argument leaves the retry button as it was.
                if (it as Boolean) {
                    val fragment = owner as FeaturePlanFragment
                    fragment.dataBinding.retryButton.setOnClickListener(
                        ContactClickHandler(fragment, 0)
                    )
                }
            }

            else -> {
                val focusState = it as G_2
                @Suppress("UNCHECKED_CAST")
                val state = owner as u0_2<Boolean>
                state.value = focusState.a()
            }
        }
    }
}
