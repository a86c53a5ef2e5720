/*
 * Builds a 24 by 24 dp black check mark once, on the first read of Icon, and caches it in _icon
 * for later reads.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public object CheckIcon {
    private var _icon: ImageVector? = null

    public val Icon: ImageVector
        get() {
            val cached = _icon
            if (cached != null) {
                return cached
            }
            return ImageVector.Builder(
                name = "Filled.Check",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Starts at the inner corner (9, 16.17) and runs up the short stroke's
                        // inner edge to (4.83, 12). It then steps out to (3.41, 13.41) and comes
                        // down to the outer corner (9, 19).
                        moveTo(9.0f, 16.17f)
                        lineTo(4.83f, 12.0f)
                        lineToRelative(-1.42f, 1.41f)
                        lineTo(9.0f, 19.0f)
                        // The long stroke reaches (21, 7) and steps back to (19.59, 5.59); close
                        // returns to (9, 16.17).
                        lineTo(21.0f, 7.0f)
                        lineToRelative(-1.41f, -1.41f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build().also { _icon = it }
        }
}
