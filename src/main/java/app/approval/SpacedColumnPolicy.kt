/*
 * Lays out a step list from five content slots read by position: descriptions, heading, footer,
 * connectors and steps. Steps are paired with descriptions by index. The heading is centred at the
 * top, and each step is centred with its connector directly below it. Each description sits one
 * spacing lower at the left edge, and the footer comes last, also at the left edge. The width is
 * the incoming maxWidth.
 */
package app.approval

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class SpacedColumnPolicy(private val spacing: Dp) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Fewer than five slots throws, and the slot order must match the order of the contents
        // given to the layout.
        val descriptionLayout = measurables[0]
        val headingLayout = measurables[1]
        val footerLayout = measurables[2]
        val connectorLayout = measurables[3]
        val stepsLayout = measurables[4]

        // Heading and footer are measured with at least a button's minimum size
        val paddedConstraints =
            Constraints(
                minWidth = ButtonDefaults.MinWidth.roundToPx(),
                minHeight = ButtonDefaults.MinHeight.roundToPx()
            )

        // first() throws if the heading or footer slot is empty, and only its first item is used.
        // These constraints set no maximum, so both may grow past the parent.
        val headingPlaceable = headingLayout.first().measure(paddedConstraints)
        val footerPlaceable = footerLayout.first().measure(paddedConstraints)
        val stepsPlaceables = stepsLayout.map { it.measure(constraints) }
        val connectorPlaceables = connectorLayout.map { it.measure(constraints) }
        val descriptionPlaceables = descriptionLayout.map { it.measure(constraints) }

        val spacingPx = spacing.roundToPx()

        val headingHeight =
            headingPlaceable.height

        // Each description adds one spacing above it. Example: spacing 8px,
        // descriptions 20 and 30 give 28+38 = 66.
        val descriptionHeight = descriptionPlaceables.sumOf {
            spacingPx + it.height
        }

        val footerHeight = footerPlaceable.height


        // zip counts only paired steps, so extra steps or descriptions in the longer list are
        // measured but neither counted nor placed. Example: spacing 8, heading 40, steps 30 and
        // 30, descriptions 20 and 30, and footer 48 give 48 + 60 + 66 + 8 + 48 = 230.
        val totalHeight =
            (spacingPx + headingHeight) +
                stepsPlaceables.zip(descriptionPlaceables) { step, _ -> step.height }.sum() +
                descriptionHeight + spacingPx + footerHeight


        return layout(
            constraints.maxWidth,
            totalHeight
        ) {

            var currentY = spacingPx + headingHeight

            stepsPlaceables.zip(descriptionPlaceables) { stepsPlaceable, descriptionPlaceable ->
                val stepX = (constraints.maxWidth - stepsPlaceable.width) / 2

                stepsPlaceable.place(stepX, currentY)

                // The description's position in its list picks the connector for this step, which
                // is placed in the spacing gap under the step.
                val connectorItem = connectorPlaceables.getOrNull(
                    descriptionPlaceables.indexOf(descriptionPlaceable)
                )

                if (connectorItem != null) {

                    val connectorX = (constraints.maxWidth - connectorItem.width) / 2

                    val connectorY = currentY + stepsPlaceable.height

                    connectorItem.place(connectorX, connectorY)
                }

                currentY += stepsPlaceable.height + spacingPx

                descriptionPlaceable.place(0, currentY)

                currentY += descriptionPlaceable.height
            }

            currentY += spacingPx

            val headingX = (constraints.maxWidth - headingPlaceable.width) / 2

            headingPlaceable.place(headingX, 0)

            // The footer sits one spacing below the last description.
            footerPlaceable.place(0, currentY)
        }
    }

}
