package app.dialog3

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a sheet's content above the soft keyboard: on each layout pass the content view's bottom
 * padding becomes the height of the root view hidden behind the keyboard (0 once it closes).
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val contentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val hidden = (rootView.height - visibleFrame.bottom).coerceAtLeast(0)
        if (contentView.paddingBottom != hidden) {
            contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, hidden)
        }
    }
}
