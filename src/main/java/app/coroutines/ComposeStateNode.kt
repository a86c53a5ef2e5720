/*
 * Exposes scroll semantics for a node by reporting its current and maximum position as floats
 * through an axis range. The range reads the state through lambdas, so each query sees the
 * position at that moment rather than when semantics were applied. The isExpanded flag picks which
 * of two range setters receives it.
 */
package app.coroutines

import androidx.compose.ui.Modifier
import app.gestures.ScrollBehavior
import app.node.SemanticsProvider
import app.semantics.AxisRange
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters

class ComposeStateNode : Modifier.Node(), SemanticsProvider {
    /**
     * Must be assigned before the range lambdas run, or reading it throws because it is lateinit.
     */
    lateinit var state: ScrollPosition
    var isInteractive: Boolean = false
    var scrollBehavior: ScrollBehavior? = null
    var isExpanded: Boolean = false

    override fun applySemantics(p0: SemanticsReceiver) {
        // Prepares the receiver before any range is set on it.
        SemanticsSetters.prepare(p0)
        val range = AxisRange(
            { state.current.read().toFloat() },
            { state.max.read().toFloat() },
            isInteractive
        )
        // Only one of the two ranges is set on each call.
        if (isExpanded) {
            SemanticsSetters.setExpandedRange(p0, range)
        } else {
            SemanticsSetters.setCollapsedRange(p0, range)
        }
    }
}
