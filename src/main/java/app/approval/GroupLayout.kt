package app.approval

import N0.T_2
import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

class GroupLayout(
    private val constraints: Long,
    private val header: Placeable,
    private val density: T_2,
    private val labels: ArrayList<Placeable>,
    private val spacing: Float,
    private val groupContent: ArrayList<Placeable>,
    private val groupHeaders: ArrayList<Placeable>,
    private val footer: Placeable
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Stacks header, first label, then each content block followed by its label. Labels and
     * groupHeaders each need one more entry than groupContent, and labels must not be empty.
     */
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // Place header GroupColumn
        val headerX = (m1.a_2.h(constraints)) / 2 - header.width / 2
        header.place(headerX, density.e1(4f))
        // Place labels on first GroupColumn position
        val labelX = (m1.a_2.h(constraints)) / 2 - labels.first().width / 2
        var yPosition = header.height
        labels.first().place(labelX, yPosition)
        yPosition += density.e1(spacing)

        // Starts spacing/3 below the header while yPosition starts a full spacing below. Both
        // advance by the same heights, so each group header keeps a fixed gap above its content.
        var headings = header.height + density.e1(spacing / 3.0f)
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
        val footerX = (m1.a_2.h(constraints)) / 2 - footer.width / 2
        footer.place(footerX, yPosition - density.e1(4f))
    }
}
