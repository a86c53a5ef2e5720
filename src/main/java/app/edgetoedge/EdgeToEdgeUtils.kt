/*
 * Wraps content in MaterialTheme using a color scheme chosen from the dark flag. On Android 12 and
 * later, when asked, it uses the dynamic scheme instead. After each successful composition, it
 * also runs an EdgeToEdgeAction of kind 0 against the hosting view's window.
 */
package app.edgetoedge

import android.os.Build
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

/**
 * The static schemes are created once and reused by every call.
 */
val LightSystemBarStyle = lightColorScheme()
val DarkSystemBarStyle = darkColorScheme()

@Composable
fun SystemBarsEffect(darkTheme: Boolean, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    // Dynamic color needs both the flag and API 31 or higher; for example, dynamicColor true on
    // API 30 falls back to DarkSystemBarStyle or LightSystemBarStyle.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(
            context
        )
    } else {
        if (darkTheme) DarkSystemBarStyle else LightSystemBarStyle
    }

    val view = LocalView.current
    // Edit mode skips the side effect, because that action casts the view's context to Activity.
    if (!view.isInEditMode) {
        // remember(view) keeps one action instance per view across recompositions.
        SideEffect(remember(view) {
            EdgeToEdgeAction(view, 0)
        })
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
