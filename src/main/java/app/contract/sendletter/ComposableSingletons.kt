/*
 * Holds three reusable composable lambdas. The first is an auto-mirrored back-arrow icon whose
 * vector is built once and cached in a top-level var. The second is an upper-case clear label in
 * the theme's primary colour and the app font, for use inside a button row. The third is a plain
 * Search label.
 */
package app.contract.sendletter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import java.util.Locale

// Built once on first use, then reused
private var arrowBack: ImageVector? = null

val backArrowLambda: @Composable () -> Unit = {
    var materialize = arrowBack
    if (materialize == null) {
        // The path sits in a 24 by 24 viewport. The shaft runs from x 20 to 7.83 between y 11 and
        // 13, and the head's tip is at (4, 12), reached via (13.42, 5.41) and (12, 4).
        val path = PathBuilder()
        path.moveTo(20.0f, 11.0f)
        path.horizontalLineTo(7.83f)
        path.lineToRelative(5.59f, -5.59f)
        path.lineTo(12.0f, 4.0f)
        path.lineToRelative(-8.0f, 8.0f)
        path.lineToRelative(8.0f, 8.0f)
        path.lineToRelative(1.41f, -1.41f)
        path.lineTo(7.83f, 13.0f)
        path.horizontalLineTo(20.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        // autoMirror makes the icon flip in right-to-left layouts.
        materialize = ImageVector.Builder(
            name = "AutoMirrored.Filled.ArrowBack",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = true
        ).addPath(
            pathData = path.nodes,
            fill = SolidColor(Color.Black)
        ).build()
        arrowBack = materialize
    }
    Icon(
        imageVector = materialize,
        contentDescription = "Back"
    )
}

/**
 * The label is upper-cased with Locale.ROOT, so its casing does not change with the device
 * language.
 */
val textButtonLambda: @Composable RowScope.() -> Unit = {
    val title = stringResource(R.string.zio_esign_sign_clear)
        .uppercase(Locale.ROOT)
    Text(
        text = title,
        color = colorResource(R.color.theme_primary),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = UiUtils.appFontFamily
    )
}

val searchLabelLambda: @Composable () -> Unit = {
    Text("Search")
}
