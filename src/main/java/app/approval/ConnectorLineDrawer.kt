/*
 * Draws one card's connector graphics onto a DrawScope: horizontal lines on the top and bottom
 * edges that link it to neighbouring cards, a vertical line from the top edge ending in an arrow
 * head, a yellow 160px circle at the centre, and a vertical line from that circle to the bottom
 * edge. The isRoot and isLast flags only change where the horizontal lines start and end. As a
 * Function1<DrawScope, Unit>, an instance can be passed wherever a DrawScope lambda is expected.
 */
package app.approval

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ConnectorLineDrawer(
        private val isRoot:Boolean,
        private val isLast:Boolean
):Function1<DrawScope,Unit>{
    override fun invoke(drawScope: DrawScope) {
        // Horizontal connectors along the top and bottom edges
        if (!isRoot || !isLast) {
            // Root but not last runs from the centre to the right edge, last but not root from the
            // centre to the left edge, and any other card spans the full width, joining its
            // neighbours on both sides.
            drawScope.drawLine(
                    color = Color(0xFF99A0E6),
                    start = Offset(
                            x = if (isRoot || isLast) drawScope.center.x else 0f,
                            y = 0f
                    ),
                    end = Offset(
                            x = if (isLast) 0f else drawScope.size.width,
                            y = 0f

                    ),
                    strokeWidth = 4f
            )
            // Same span as the top line, drawn along the bottom edge.
            drawScope.drawLine(
                    color = Color(0xFF99A0E6),
                    start = Offset(
                            x = if (isRoot || isLast) drawScope.center.x else 0f,
                            y = drawScope.size.height
                    ),
                    end = Offset(
                            x = if (isLast) 0f else drawScope.size.width,
                            y = drawScope.size.height

                    ),
                    strokeWidth = 4f
            )
        }

        // Since the circle is centred, its top is at height/2 - 80; with height 400 the gap is 120
        // and the circle covers y 120 to 280.
        val halfWidthCard = drawScope.size.width / 2
        // Distance between a vertical edge and the 160px avatar circle
        val halvedHeightCard = (drawScope.size.height - 160) / 2
        // Line from the top edge ending in an arrow head at the avatar circle
        val arrowHead = Path().apply {
            moveTo(halfWidthCard, 0f)
            lineTo(x = halfWidthCard, y = halvedHeightCard - 6f)
            // With that 400 height, the shaft stops at y 114, the barbs sit at 99 and 15px either
            // side, and the path closes at 116, just above the circle's top.
            lineTo(x = halfWidthCard + 15f, y = halvedHeightCard - 15f - 6f)
            lineTo(x = halfWidthCard - 15f, y = halvedHeightCard - 15f - 6f)
            lineTo(x = halfWidthCard + 0.5f, y = halvedHeightCard - 4f)
        }
        // The fill gives a solid head, and the stroke gives the shaft its 4px width.
        drawScope.drawPath(path = arrowHead, color = Color(0xFF99A0E6))
        drawScope.drawPath(path = arrowHead, color = Color(0xFF99A0E6), style = Stroke(width = 4f))

        val avatarCircleBackground = Path().apply {
            // The square is centred on the DrawScope centre, so it lines up with the gap computed
            // above.
            addRoundRect(
                    RoundRect(
                            left = drawScope.center.x - 160f / 2,
                            top = drawScope.center.y - 160f / 2,
                            right = drawScope.center.x + 160f / 2,
                            bottom = drawScope.center.y + 160f / 2,
                            topLeftCornerRadius = CornerRadius(100f, 100f),
                            topRightCornerRadius = CornerRadius(100f, 100f),
                            bottomRightCornerRadius = CornerRadius(100f, 100f),
                            bottomLeftCornerRadius = CornerRadius(100f, 100f),
                    ))
        }
        drawScope.drawPath(path = avatarCircleBackground, color = Color(0xFFFFDE7D))

        // Line from the avatar circle down to the bottom edge
        Path().apply {
            // Ends at height minus the gap, the circle's bottom edge (280 in the example), so it
            // doesn't overlap the circle.
            moveTo(x = halfWidthCard, y = drawScope.size.height)
            lineTo(x = halfWidthCard, y = drawScope.size.height - halvedHeightCard)
        }.let { drawScope.drawPath(path = it, color = Color(0xFF99A0E6), style = Stroke(width = 4f)) }

    }

}
