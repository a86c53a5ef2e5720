/*
 * Click node that adds an optional long-press action and an optional double-tap dismissal. onClick
 * runs on a long press and is also published as a long-click semantics action labelled with title.
 * onDismiss runs on a double tap. Both gestures are wired only while the node is enabled and the
 * callback is set.
 */
package app.coroutines

import app.gestures.TapGestureBlock
import app.input.PointerScope
import app.interaction.InteractionTracker
import app.semantics.ActionKeys
import app.semantics.ElementRole
import app.semantics.LabeledAction
import app.semantics.SemanticsReceiver
import kotlinx.coroutines.coroutineScope

class ScreenCallbackHolder(
    interactionSource: InteractionTracker?,
    indication: VisualFeedback?,
    enabled: Boolean,
    label: String?,
    role: ElementRole?,
    action: () -> Unit
) : ClickHandlingNode(interactionSource, indication, enabled, label, role, action) {

    var title: String? = null
    var onClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun applyExtraSemantics(p1: SemanticsReceiver) {
        // With no onClick, no long-click action is published.
        if (onClick != null) {
            val label = title

            // The action re-reads onClick when it runs and reports true as handled.
            p1.set(ActionKeys.longClick, LabeledAction(label, { onClick?.invoke(); true }))
        }
    }

    override suspend fun handlePointerInput(scope: PointerScope) {
        // A null handler turns off that gesture, so double tap needs both enabled and an
        // onDismiss.
        val doubleTap = if (enabled && onDismiss != null) DismissForwarder(this) else null
        // Mode 0 makes DateHandler call this holder's onClick, so a long press runs onClick.
        val longPress = if (enabled && onClick != null) DateHandler(this, 0) else null
        val press = PressHandler(this, null)
        val tap = TapHandler(this, 0)
        // Runs tap detection in a child scope, so it lasts until every handler finishes or is
        // cancelled.
        coroutineScope(TapGestureBlock(scope, press, longPress, doubleTap, tap, null))
    }
}
