/*
 * When invoked, paints the hosting Activity's status bar with the scheme's primary color and
 * requests dark status-bar icons.
 */
package app.systembars

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class StatusBarColorUpdater(val view: View,val colors: ColorScheme):()->Unit{

    override fun invoke() {
        // Throws ClassCastException if the view's context is not itself an Activity, for example a
        // ContextWrapper.
        val window=(view.context as Activity).window
        window.statusBarColor=colors.primary.toArgb()

        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = true
    }
}
