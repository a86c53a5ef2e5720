package app.cache.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener [StickyHeaderDecoration] adds to its list: a touch that starts on the pinned header
 * is taken by the list, so it does not reach the row drawn underneath the header.
 */
class HeaderScrollListener(private val decoration: StickyHeaderDecoration) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
        e.action == MotionEvent.ACTION_DOWN && e.y <= decoration.pinnedHeaderHeight

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
