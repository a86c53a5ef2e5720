/*
 * Provides the app's Material 3 theme and keeps the status bar in step with it.
 * applySystemBarsStyle chooses a color scheme and, after each successful composition, runs
 * StatusBarColorUpdater with it. It then wraps content in MaterialTheme using that same scheme and
 * the TextDefaults typography. The fixed light scheme is built from ThemeColors once, when the
 * object is first initialized.
 */
package app.systembars

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.theme.TextDefaults
import app.theme.ThemeColors

object SystemBarsStyle {
    private val darkSystemBarsColors = darkColorScheme(
        primary = Color(ThemeColors.accentColor.toULong()),
        secondary = Color(ThemeColors.accentColor.toULong()),
        surface = Color(ThemeColors.primaryColor.toULong()),
        onSurface = Color.Black
    )

    /**
     * Color(ULong) takes Compose's packed color encoding, so the ThemeColors values must already
     * be in that form rather than plain ARGB ints.
     */
    val systemBarsColors = lightColorScheme(
        primary = Color(ThemeColors.primaryColor.toULong()),
        primaryContainer = Color.Transparent,
        secondary = Color(ThemeColors.accentColor.toULong()),
        surface = Color(ThemeColors.primaryColor.toULong()),
        onSurface = Color.Black
    )

    @Composable
    fun applySystemBarsStyle(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit,
    ) {

        // Dynamic wallpaper-based colors need Android 12 (S) or later. Otherwise, or when
        // dynamicColor is false (the default), the fixed light scheme is used even when darkTheme
        // is true.
        val colorScheme = when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }

            else -> systemBarsColors
        }
        val view = LocalView.current
        // Skips the window change in layout previews, where the view is in edit mode and has no
        // real Activity window.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful recomposition, so the status bar follows any
            // change of scheme.
            SideEffect {
               StatusBarColorUpdater(view,colorScheme).invoke()
            }
        }

        MaterialTheme(
            colorScheme = colorScheme,
            content = content,
            typography = TextDefaults.defaultTextStyle
        )
    }

}
