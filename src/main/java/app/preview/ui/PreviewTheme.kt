package app.preview.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The offline preview's own colours. */
object PreviewColors {
    /** The back and edit buttons' colour. */
    val accent = Color(0xFF1E6FD9)
}

/**
 * The preview's Material 3 theme from the activity's view theme (the one PreviewOfflineActivity sets): its primary,
 * secondary and background colours, light or dark as the theme says; [useDynamicColor] takes the device's colours
 * instead where the platform has them.
 */
@Composable
fun ProvideMdc3Theme(useDynamicColor: Boolean = false, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val dark = themeFlag(context, android.R.attr.isLightTheme, true).not()
    val scheme = when {
        useDynamicColor && android.os.Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme(primary = themeColor(context, android.R.attr.colorPrimary) ?: PreviewColors.accent)
        else -> lightColorScheme(
            primary = themeColor(context, android.R.attr.colorPrimary) ?: PreviewColors.accent,
            secondary = themeColor(context, android.R.attr.colorAccent) ?: PreviewColors.accent,
            background = themeColor(context, android.R.attr.colorBackground) ?: Color.White
        )
    }
    MaterialTheme(colorScheme = scheme, content = content)
}

private fun themeColor(context: Context, attr: Int): Color? {
    val a = context.obtainStyledAttributes(intArrayOf(attr))
    try {
        return if (a.hasValue(0)) Color(a.getColor(0, 0)) else null
    } finally {
        a.recycle()
    }
}

private fun themeFlag(context: Context, attr: Int, default: Boolean): Boolean {
    val a = context.obtainStyledAttributes(intArrayOf(attr))
    try {
        return a.getBoolean(0, default)
    } finally {
        a.recycle()
    }
}
