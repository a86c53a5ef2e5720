/*
 * Places measured pieces of a grouped column: a centered header, centered labels, group contents
 * and group headers at the left edge, and a centered footer. Contents and labels stack down from
 * yPosition. Group headers follow a separate headings counter that starts a third of the spacing
 * below the header.
 */
package app.approval

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import java.util.ArrayList

class GroupLayout(
    private val constraints: Constraints,
    private val header: Placeable,
    private val density: MeasureScope,
    private val labels: ArrayList<Placeable>,
    private val spacing: Float,
    private val groupContent: ArrayList<Placeable>,
    private val groupHeaders: ArrayList<Placeable>,
    private val footer: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // Place header GroupColumn
        val headerX = (constraints.maxWidth) / 2 - header.width / 2
        header.place(headerX, with(density) { (4f).dp.roundToPx() })
        // Place labels on first GroupColumn position
        val labelX = (constraints.maxWidth) / 2 - labels.first().width / 2
        var yPosition = header.height
        labels.first().place(labelX, yPosition)
        yPosition += with(density) { (spacing).dp.roundToPx() }

        var headings = header.height + with(density) { (spacing / 3.0f).dp.roundToPx() }
        // Needs one more label than content entries, because content at index n is followed by
        // labels[index + 1].
        groupContent.forEachIndexed { index, content ->
            groupHeaders[index].place(
                0,
                headings
            )
            content.place(0, yPosition)
            yPosition += content.height
            labels[index + 1].place(labelX, yPosition)
            yPosition += labels[index + 1].height
            headings += content.height + labels[index + 1].height
        }
        groupHeaders.last().place(
            0,
            headings
        )
        // Place footer GroupColumn
        val footerX = (constraints.maxWidth) / 2 - footer.width / 2
        // The footer starts 4dp above the current yPosition, so it overlaps the piece placed last
        // by that much.
        footer.place(footerX, yPosition - with(density) { (4f).dp.roundToPx() })
    }
}
