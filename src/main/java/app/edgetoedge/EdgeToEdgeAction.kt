package app.edgetoedge

import T1.I_2
import T1.Z0_2
import T1.a1_2
import T1.i1_2
import T1.j1_2
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.navigation.NavHostController

/**
 * Action run for [target]; [kind] selects what is done with it.
 */
class EdgeToEdgeAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 expects a View; any other kind treats target as a NavHostController.
        when (kind) {
            // SideEffect callback for SystemBarsEffect.
            0 -> {
                val view = target as View
                // The view's context must be an Activity, or this cast throws ClassCastException.
                val window = (view.context as Activity).window
                val viewHelper = I_2(view)
                // Checked from the highest API level down, so the newest matching implementation
                // wins.
                val sdkInt = Build.VERSION.SDK_INT
                // Controller implementation depends on the running API level.
                (if (sdkInt >= 35) j1_2(window, viewHelper)
                else if (sdkInt >= 30) i1_2(window, viewHelper)
                else if (sdkInt >= 26) a1_2(window, viewHelper)
                else Z0_2(window, viewHelper)).d(true)
            }
            else -> (target as NavHostController).p()
        }
    }
}
