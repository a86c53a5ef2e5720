/*
 * Smoothly scrolls to x 0 and to a scrollY equal to the child's bottom: from 200 with bottom 900,
 * it moves by 700.
 */
package app.editor.listeners

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollToChildRunnable(
    private val childView: View,
    private val scrollView: NestedScrollView
) : Runnable {
    override fun run() {
        scrollView.smoothScrollBy(0 - scrollView.scrollX, childView.bottom - scrollView.scrollY)
    }
}
