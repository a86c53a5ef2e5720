package app.ui.insets

import T1.I_2
import T1.Z0_2
import T1.a1_2
import T1.i1_2
import T1.j1_2

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window

/**
 * Applies the window insets controller setting for the view's window,
 * choosing the controller by device OS API version.
 *
 *
 * ℹ️ This is run as a side effect after each composition of the theme.
 */
class EdgeToEdgeSetup(private val view: View) : () -> Unit {
    /**
     * Calls the insets controller picked for the
     * device API version.
     */
    override fun invoke() {
        // Throws ClassCastException if the view's context is not an Activity, such as a wrapped
        // context.
        val window = (view.context as Activity).window
        val viewInsetsHelper = I_2(view)
        // Checks run newest API first. Each is >=, so reordering would hand newer devices an older
        // controller.
        val insetsController = buildInsetsController(window, viewInsetsHelper)
        insetsController.d(true)
    }

    /**
     * Builds the InsetsController based on device API version.
     */
    private fun buildInsetsController(
        window: Window,
        viewInsetsHelper: I_2
    ) = Build.VERSION.SDK_INT.let { sdk ->
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // 35+ APIs
            j1_2(window, viewInsetsHelper)
        } else if (sdk >= Build.VERSION_CODES.R) { // 30+ APIs
            i1_2(window, viewInsetsHelper)
        } else if (sdk >= Build.VERSION_CODES.O) { // 26+ APIs
            a1_2(window, viewInsetsHelper)
        } else { // < 26 APIs
            Z0_2(window, viewInsetsHelper)
        }
    }
}
