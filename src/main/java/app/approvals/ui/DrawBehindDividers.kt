/*
 * Draws two vertical connector lines through the horizontal centre, one rising above the drawn
 * area and one running past its bottom edge.
 */
package app.approvals.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.resources.AppResources

internal object DrawBehindDividers : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth: Float = drawScope.size.width
        val canvasHeight: Float = drawScope.size.height
        val stroke = with(drawScope) { 2.dp.toPx() }
        val dashBlue = Color(AppResources.getColor(R.color.dash_skyblue))
        val lineLengthTop = with(drawScope) { 20.dp.toPx() }
        val lineLengthBottom = lineLengthTop
        // The top line runs from y = 0 up to minus 20dp, outside the bounds; at density 2 that is
        // 0 to -40px.
        drawScope.drawLine(dashBlue, Offset(canvasWidth / 2, 0f), Offset(canvasWidth / 2, -lineLengthTop), stroke)
        // The bottom line starts 20dp inside the bottom edge and ends 35dp below it; with height
        // 100px at density 1 it spans 80px to 135px.
        drawScope.drawLine(dashBlue, Offset(canvasWidth / 2, canvasHeight - lineLengthBottom), Offset(canvasWidth / 2, with(drawScope) { 15.dp.toPx() } + (canvasHeight + lineLengthBottom)), stroke)
    }
}
