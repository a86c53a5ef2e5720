package app.editor.listeners

import android.widget.LinearLayout
import app.binding2.SignFormBindingBase

/**
 * Scrolls the form to the bottom edge of the focused view.
 */
class FocusScrollRunnable(private val binding: SignFormBindingBase, private val focusView: LinearLayout) : Runnable {
    override fun run() {
        val bottom = focusView.bottom
        val scrollView = binding.detailScroll
        // The offsets are relative to the current scroll, so x lands at 0 and y at the view's
        // bottom; for example, bottom 900 at scrollY 300 moves by 600.
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), bottom - scrollView.getScrollY())
    }
}
