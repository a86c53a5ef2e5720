/*
 * Draws a horizontal line along the top edge of the canvas, from x 0 to the full width at y 0, in
 * a fixed lavender colour styled by the given path effect.
 */
package app.approval

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DashedLineDrawer(private val pathEffect: PathEffect) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawLine(
                color = Color(0xFF99A0E6),
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                pathEffect = pathEffect
            )
        }
    }

}
