/*
 * Builds the Compose Material 3 theme by picking a color scheme from the dark-theme and
 * dynamic-color flags, then wrapping content in MaterialTheme with AppTypography. Wallpaper-based
 * dynamic colors are used only when requested on Android 12 or later. Otherwise the fixed default
 * dark or light scheme applies. Outside layout preview, it also runs EdgeToEdgeSetup after each
 * successful composition.
 */
package app.ui.insets

import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object ThemeHolder {

    private val darkColors = darkColorScheme()

    private val lightColors = lightColorScheme()

    /**
     * Custom AppTheme for Compose.
     */
    @Composable
    fun AppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // Dynamic color needs API 31 (S), so dynamicColor true on API 30 gives false here and the
        // fixed schemes below are chosen.
        val supportsDynamicColor: Boolean = dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        val dynamicColorScheme = when {
            supportsDynamicColor -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context)
                else dynamicLightColorScheme(context)
            }

            else -> null
        }

        val colorScheme = when {
            dynamicColorScheme != null -> dynamicColorScheme // For Android 12 and above
            darkTheme -> darkColors
            else -> lightColors
        }

        val view = LocalView.current // * Scoped to the current Compose View
        if (!view.isInEditMode) { // * Not applied in edit mode (layout preview)

            // Keyed on view, so the same EdgeToEdgeSetup is reused across recompositions and is
            // rebuilt only when the view changes.
            val setupEdgeToEdge = remember(view) {
                EdgeToEdgeSetup(view)
            }

            // * Runs after every successful composition.
            SideEffect(
                effect = setupEdgeToEdge
            )
        }

        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography,
            content = content
        )
    }
}
