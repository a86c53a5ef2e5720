/*
 * Draws the decoration behind one signer avatar: horizontal connectors on the top and bottom
 * edges, a downward arrow that ends at a centred circle, and a line from the circle to the bottom
 * edge. The two flags choose which parts of the connectors appear. All lengths are pixels of the
 * draw scope.
 */
package app.contract.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class BorderDrawBehind(
    val showTop: Boolean,
    val showBottom: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope): Unit {
        val showTop = showTop
        val showBottom = showBottom
        
        // Connectors are skipped only when both flags are true. Otherwise, on both edges, showTop
        // alone draws from the centre to the right edge. showBottom alone draws from the centre to
        // the left edge. Neither flag draws across the full width.
        if (!showTop || !showBottom) {
            val borderColor = Color(4288258278L)
            val width = 4.0f
            
            // Connector along the top edge
            val topStart = if (showTop || showBottom) Offset(drawScope.center.x, 0.0f) else Offset.Zero
            val topEnd = if (showBottom) Offset.Zero else Offset(drawScope.size.width, 0.0f)
            drawScope.drawLine(borderColor, topStart, topEnd, width)
            
            // Connector along the bottom edge
            val bottomStart = if (showTop || showBottom) Offset(drawScope.center.x, drawScope.size.height) else Offset(0.0f, drawScope.size.height)
            val bottomEnd = if (showBottom) Offset(0.0f, drawScope.size.height) else Offset(drawScope.size.width, drawScope.size.height)
            drawScope.drawLine(borderColor, bottomStart, bottomEnd, width)
        }
        
        val width = drawScope.size.width
        val centerX = width / 2.0f
        // Subtracting 160, twice the circle's 80-pixel half-size, makes centerY the circle's top
        // edge. For a 400-pixel height, centerY is 120, so the shaft runs to 114 and the head
        // spans y 99 to 116, just above the circle.
        val centerY = (drawScope.size.height - 160.0f) / 2.0f
        val arrowSize = 15.0f
        val arrowDepth = 6.0f
        
        val arrowPath = Path()
        arrowPath.moveTo(centerX, 0.0f)
        arrowPath.lineTo(centerX, centerY - arrowDepth)
        arrowPath.lineTo(centerX + arrowSize, centerY - arrowSize - arrowDepth)
        arrowPath.lineTo(centerX - arrowSize, centerY - arrowSize - arrowDepth)
        arrowPath.lineTo(centerX + 0.5f, centerY - 4.0f)
        
        val arrowColor = Color(4288258278L)
        drawScope.drawPath(arrowPath, arrowColor)
        
        val strokeWidth = 4.0f
        val round = Stroke(width = strokeWidth)
        // The fill covers the arrowhead, and this 4-pixel stroke makes the near-zero-width shaft
        // visible.
        drawScope.drawPath(arrowPath, arrowColor, style = round)
        
        val centerCircleSize = 80.0f
        val circlePath = Path()
        val center = drawScope.center
        val cx = center.x
        val cy = center.y
        val left = cx - centerCircleSize
        val top = cy - centerCircleSize
        val right = cx + centerCircleSize
        val bottom = cy + centerCircleSize
        val cornerR = CornerRadius(100.0f, 100.0f)
        val radiusX = cornerR.x
        val radiusY = cornerR.y
        val radius = CornerRadius(radiusX, radiusY)
        // Corner radii of 100 on a 160-pixel square round it into a circle centred in the draw
        // area.
        circlePath.addRoundRect(RoundRect(left, top, right, bottom, radius, radius, radius, radius), Path.Direction.CounterClockwise)
        
        val circleFill = Color(4294958717L)
        drawScope.drawPath(circlePath, circleFill)
        
        val arrow2Path = Path()
        arrow2Path.moveTo(centerX, drawScope.size.height)
        // Height minus centerY equals the circle's bottom edge (h/2 + 80), so this stroked line
        // joins the circle to the bottom edge.
        arrow2Path.lineTo(centerX, drawScope.size.height - centerY)
        val arrow2Color = Color(4288258278L)
        val round2 = Stroke(width = strokeWidth)
        drawScope.drawPath(arrow2Path, arrow2Color, style = round2)
    }
}
