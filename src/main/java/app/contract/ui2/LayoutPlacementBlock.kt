package app.contract.ui2

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Places the children measured by RowMeasurePolicy. The start item goes at the top centre, then
 * middle and top items alternate down the page. Bottom items are offset between them, and the end
 * item goes at the bottom centre.
 */
class LayoutPlacementBlock(
    private val constraints: Constraints,
    private val startItem: Placeable,
    private val density: MeasureScope,
    private val middleItems: List<Placeable>,
    private val spacing: Dp,
    private val topItems: List<Placeable>,
    private val bottomItems: List<Placeable>,
    private val endItem: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val parentHalfWidth = constraints.maxWidth / 2
            val spacerHeight = with(density) { 4.dp.roundToPx() }
            // Every middle item is centred using the first middle item's width. middleItems and
            // bottomItems each need topItems.size + 1 entries, or the indexing and first/last
            // calls throw.
            val middleHalfWidth = middleItems.first().width / 2
            startItem.placeRelative(parentHalfWidth - startItem.width / 2, spacerHeight)
            // currentHeight starts at the start item's height without its 4dp offset, so the first
            // middle item is placed at y equal to that height.
            var currentHeight = startItem.height
            middleItems.first().placeRelative(parentHalfWidth - middleHalfWidth, currentHeight)
            // Two cursors run in step: heightWithSpacing for the middle and top items with full
            // spacing, and partialHeight for the bottom items with a third of it. A start height
            // of 40 and spacing of 30 px give 70 and 50.
            var heightWithSpacing = currentHeight + with(density) { spacing.roundToPx() }
            var partialHeight = currentHeight + with(density) { (spacing / 3.0f).roundToPx() }

            val size = topItems.size
            var index = 0
            while (index < size) {
                bottomItems[index].placeRelative(0, partialHeight)
                topItems[index].placeRelative(0, heightWithSpacing)
                heightWithSpacing += topItems[index].height
                middleItems[index + 1].placeRelative(parentHalfWidth - middleHalfWidth, heightWithSpacing)
                heightWithSpacing += middleItems[index + 1].height
                // Both cursors grow by the same top and middle heights, so each bottom item stays
                // about two thirds of the spacing above its top item.
                partialHeight += middleItems[index + 1].height + topItems[index].height
                index++
            }

            bottomItems.last().placeRelative(0, partialHeight)

            val endHalfWidth = constraints.maxWidth / 2
            // The end item is lifted 4dp above the cursor, matching the start item's 4dp drop.
            endItem.placeRelative(endHalfWidth - endItem.width / 2, heightWithSpacing - spacerHeight)
        }
    }
}
