/*
 * Scrolls a NestedScrollView back to horizontal 0 and vertically to the child's bottom; with
 * bottom 800 and scrollY 300, it scrolls down by 500.
 */
package app.creator.observers

import android.view.View
import androidx.core.widget.NestedScrollView

internal class ScrollToChildRunnable(
    private val childView: View,
    private val scrollView: NestedScrollView
) : Runnable {

    override fun run() {
        val y = childView.bottom
        val x = 0 - scrollView.scrollX
        scrollView.smoothScrollBy(x, y - scrollView.scrollY)
    }

}
