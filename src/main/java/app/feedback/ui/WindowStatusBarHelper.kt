package app.feedback.ui

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * The feedback screens colour the status bar themselves, so the system's contrast scrim is turned
 * off (Android 10 and later).
 */
internal object WindowStatusBarHelper {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun configure(window: Window) {
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}
