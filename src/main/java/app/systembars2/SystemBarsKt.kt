/*
 * Picks a color scheme and applies it both to the Compose MaterialTheme and to the window's system
 * bars. Dynamic colors are used when requested on API 31 (S) or later. Otherwise the fixed dark or
 * light scheme built from ActivityFilter colors is used. After each successful composition a
 * SystemBarsUpdater recolors the window, except in layout previews.
 */
package app.systembars2

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.coroutines.isSystemInDarkTheme
import app.material.ColorSchemes
import app.material.DynamicColors
import app.material.MaterialTheme

internal val darkColorScheme = ColorSchemes.dark(
    primary = ActivityFilter.darkPrimary,
    secondary = ActivityFilter.darkSecondary,
    tertiary = ActivityFilter.darkTertiary
)

internal val lightColorScheme = ColorSchemes.light(
    primary = ActivityFilter.lightPrimary,
    secondary = ActivityFilter.lightSecondary,
    tertiary = ActivityFilter.lightTertiary
)

@Composable
fun SystemBars(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // With dynamicColor true but running on API 30, this falls through to the fixed scheme
    // matching darkTheme.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) DynamicColors.dark(context) else DynamicColors.light(context)
    } else if (darkTheme) {
        darkColorScheme
    } else {
        lightColorScheme
    }
    val view = LocalView.current
    // The window is only touched outside of layout previews
    if (!view.isInEditMode) {
        // remember reuses one updater until the view, scheme or darkTheme changes.
        SideEffect(remember(view, colorScheme, darkTheme) { SystemBarsUpdater(view, colorScheme, darkTheme) })
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
