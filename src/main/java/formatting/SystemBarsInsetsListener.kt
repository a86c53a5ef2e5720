/*
 * Keeps a view's content clear of the system bars by turning the current window insets into
 * padding each time insets are applied.
 */
package formatting

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the navigation bar and status bar insets
 */
class SystemBarsInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navigationInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        )
        val statusBarInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.statusBars()
        )
        // Left, right and bottom follow the navigation bar, while only the top follows the status
        // bar.
        view.setPadding(
            navigationInsets.left,
            statusBarInsets.top,
            navigationInsets.right,
            navigationInsets.bottom
        )
        // The insets go back as they arrived, not consumed.
        return windowInsets
    }
}
