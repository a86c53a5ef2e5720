package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

val darkColorScheme = androidx.compose.material3.darkColorScheme(
    primary = Color(ThemeColors.primaryColor.toULong())
)

/**
 * The light scheme uses accentColor as primary, and the status bar takes that primary.
 */
val lightColorScheme = androidx.compose.material3.lightColorScheme(
    primary = Color(ThemeColors.accentColor.toULong())
)

/**
 * AppTheme
 *
 * Configures the theme.
 *
 * @param darkTheme Detect if the app is in dark mode.
 * @param dynamicColor Adapt the theme according to system theme colors.
 * @param content A composable lambda down the layout hierarchy.
 */

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    //Sets theme
    val colorScheme = when {
        // Dynamic schemes need API 31; older devices use the fixed schemes even when dynamicColor
        // is true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(
                context
            ) else dynamicLightColorScheme(context)
        }

        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }
    val view = LocalView.current
    // In edit mode the context may not be an Activity, and the cast below would throw.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so the status bar follows scheme changes.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = TextDefaults.defaultTextStyle,
        content = content
    )
}
