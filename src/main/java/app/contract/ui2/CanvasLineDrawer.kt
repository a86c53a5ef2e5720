/*
 * Draws a vertical line from the canvas origin straight down for offsetDp density-independent
 * pixels, in one fixed opaque colour and 4 pixels wide, and can be passed as a Canvas onDraw
 * lambda.
 */
package app.contract.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class CanvasLineDrawer(private val offsetDp: Float) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = Color(0xFF99A0E6),
            start = Offset(
                x = 0f,
                y = 0f
            ),
            end = Offset(
                x = 0f,
                y = with(drawScope) { offsetDp.dp.toPx() }
            ),
            strokeWidth = 4f
        )
    }
}
