package app.contract.ui2

import androidx.compose.material3.ButtonDefaults

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measure policy for five content groups in a fixed order: top, start, end, middle and bottom.
 * Start and end are measured with the button minimum size, the others with the parent's
 * constraints. LayoutPlacementBlock then positions them.
 */
class RowMeasurePolicy(
    private val spacing: Dp
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(groups: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        val topItems = groups[0]
        val startItem = groups[1]
        val endItem = groups[2]
        val middleItems = groups[3]
        val bottomItems = groups[4]
        // Only minimums are set and both maximums stay unbounded, so the start and end items are
        // at least button size and may grow.
        val minSizeConstraints = Constraints(minWidth = ButtonDefaults.MinWidth.roundToPx(), minHeight = ButtonDefaults.MinHeight.roundToPx())
        // Only the first measurable of groups 1 and 2 is used; endComposable holds the start item.
        val endComposable = startItem.first().measure(minSizeConstraints)
        val finalComposable = endItem.first().measure(minSizeConstraints)
        val bottomMeasurables = bottomItems.map { it.measure(constraints) }
        val middleMeasurables = middleItems.map { it.measure(constraints) }
        val topMeasurables = topItems.map { it.measure(constraints) }
        val placementBlock = LayoutPlacementBlock(
            constraints,
            endComposable,
            this,
            middleMeasurables,
            spacing,
            topMeasurables,
            bottomMeasurables,
            finalComposable
        )
        // The height adds the spacing, the start item, each top item plus spacing, and the end
        // item. For example, spacing 10 px, a start of 40, two tops of 20 and an end of 40 give
        // 10+40+60+40 = 150. Middle and bottom heights are not counted.
        return layout(
            constraints.maxWidth,
            spacing.roundToPx() + endComposable.height + topMeasurables.sumOf { spacing.roundToPx() + it.height } + finalComposable.height,
            placementBlock = placementBlock
        )
    }
}
