/*
 * Draws a vertical line from the canvas's top-left corner down the given height, converted to
 * pixels at the current density. It uses a 4px stroke in the same lavender as the dashed
 * separators.
 */
package app.approval

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class VerticalLineDrawer(private val height: Dp) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawLine(
                color = Color(0xFF99A0E6),
                start = Offset.Zero,
                end = Offset(0f, height.toPx()),
                strokeWidth = 4f
            )
        }
    }

}
