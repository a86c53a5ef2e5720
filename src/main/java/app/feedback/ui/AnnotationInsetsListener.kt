/*
 * Pads the view so its content clears the system bars: left, right and bottom come from the
 * navigation bar insets, and top comes from the status bar insets.
 */
package app.feedback.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class AnnotationInsetsListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(navigationBarInsets.left , statusBarInsets.top, navigationBarInsets.right, navigationBarInsets.bottom)

        // The insets are returned unchanged rather than consumed, so child views can still apply
        // them.
        return windowInsets
    }

}
