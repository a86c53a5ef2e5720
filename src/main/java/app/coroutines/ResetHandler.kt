/*
 * Sets the accessibility state of a semantics receiver back to its default value.
 */
package app.coroutines

import app.semantics.AccessibilityState
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver

class ResetHandler : (SemanticsReceiver) -> Unit {
    override fun invoke(p1: SemanticsReceiver) {
        val accessibilityHandler = SemanticsKeys.accessibilityState
        val accessibilityValue = AccessibilityState.DEFAULT

        p1.set(accessibilityHandler, accessibilityValue)
    }

    companion object {
        /**
         * Exposes the shared instance as a static field to Java callers, so no new handler is
         * needed per use.
         */
        @JvmField
        val instance = ResetHandler()
    }
}
