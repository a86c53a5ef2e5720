/*
 * Builds a 24 by 24 dp black drop-down triangle once, on the first read of Icon, and caches it in
 * _icon for later reads.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public object ArrowDropDownIcon {
    private var _icon: ImageVector? = null

    public val Icon: ImageVector
        get() {
            val cached = _icon
            if (cached != null) {
                return cached
            }
            return ImageVector.Builder(
                name = "Filled.ArrowDropDown",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(7.0f, 10.0f)
                        // From (7, 10) down to the point at (12, 15), then up to (17, 10); close
                        // returns along y 10, giving a triangle 10 wide and 5 high.
                        lineToRelative(5.0f, 5.0f)
                        lineToRelative(5.0f, -5.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build().also { _icon = it }
        }
}
