/*
 * Builds a 24 by 24 dp black X once, on the first read of Icon, and caches it in _icon for later
 * reads.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public object CloseIcon {
    private var _icon: ImageVector? = null

    public val Icon: ImageVector
        get() {
            val cached = _icon
            if (cached != null) {
                return cached
            }
            return ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply {
                val builder = PathBuilder()
                // A single outline of twelve corners traces both strokes; each arm ends in a short
                // edge, such as (19, 6.41) to (17.59, 5.0).
                builder.moveTo(19.0f, 6.41f)
                builder.lineTo(17.59f, 5.0f)
                // Corners such as (12, 10.59) and (10.59, 12) are where the strokes cross, each
                // 1.41 units from the centre (12, 12).
                builder.lineTo(12.0f, 10.59f)
                builder.lineTo(6.41f, 5.0f)
                builder.lineTo(5.0f, 6.41f)
                builder.lineTo(10.59f, 12.0f)
                builder.lineTo(5.0f, 17.59f)
                builder.lineTo(6.41f, 19.0f)
                builder.lineTo(12.0f, 13.41f)
                builder.lineTo(17.59f, 19.0f)
                builder.lineTo(19.0f, 17.59f)
                builder.lineTo(13.41f, 12.0f)
                builder.close()
                addPath(
                    pathData = builder.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build().also { _icon = it }
        }
}
