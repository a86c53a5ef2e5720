/*
 * Builds a 24 by 24 dp black left arrow on the first read of Icon and keeps it in _icon, so later
 * reads return that same ImageVector without rebuilding it.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public object ArrowBackIcon {
    private var _icon: ImageVector? = null

    public val Icon: ImageVector
        get() {
            val cached = _icon
            if (cached != null) {
                return cached
            }
            return ImageVector.Builder(
                name = "Filled.ArrowBack",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply {
                val builder = PathBuilder()
                // Starts at the shaft's top right, (20, 11); the shaft runs left to x 7.83, where
                // the upper edge of the head begins.
                builder.moveTo(20.0f, 11.0f)
                builder.horizontalLineTo(7.83f)
                builder.lineToRelative(5.59f, -5.59f)
                builder.lineTo(12.0f, 4.0f)
                // Reaches the tip at (4, 12), then runs down to (12, 20) along the lower edge.
                builder.lineToRelative(-8.0f, 8.0f)
                builder.lineToRelative(8.0f, 8.0f)
                builder.lineToRelative(1.41f, -1.41f)
                builder.lineTo(7.83f, 13.0f)
                builder.horizontalLineTo(20.0f)
                // Back up from (20, 13) to (20, 11), so the shaft is 2 units thick.
                builder.verticalLineToRelative(-2.0f)
                builder.close()
                addPath(
                    pathData = builder.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build().also { _icon = it }
        }
}
