/*
 * Applies a color scheme to the hosting Activity's window. The status bar takes the scheme's
 * primary color, then an insets controller chosen by API level sets the dark or light bar
 * appearance. The view's context must be an Activity, or the cast throws ClassCastException.
 */
package app.systembars2

import android.app.Activity
import android.os.Build
import android.view.View
import app.color.Color2
import app.insets.ApiLevel26InsetsController
import app.insets.ApiLevel30InsetsController
import app.insets.ApiLevel35InsetsController
import app.insets.LegacyInsetsController
import app.insets.ViewInsetsHelper
import app.material.ColorScheme

internal class SystemBarsUpdater(

    private val view: View,
    private val colorScheme: ColorScheme,
    private val isDark: Boolean

) : () -> Unit {

    override fun invoke() {
        val window = (view.context as Activity).window
        window.statusBarColor = Color2.toArgb(colorScheme.primary)
        // Checks run from the newest API down, so API 33 gets ApiLevel30InsetsController and API
        // 25 gets the legacy controller.
        val controller = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> ApiLevel35InsetsController(
                window,
                ViewInsetsHelper(view)
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> ApiLevel30InsetsController(window, ViewInsetsHelper(view))
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ApiLevel26InsetsController(window, ViewInsetsHelper(view))
            else -> LegacyInsetsController(window, ViewInsetsHelper(view))
        }
        controller.setAppearance(isDark)
    }
}
