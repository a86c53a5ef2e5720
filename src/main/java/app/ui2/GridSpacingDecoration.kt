/*
 * Sets item offsets for a RecyclerView by layout manager: grids, including staggered ones, share a
 * column-based split, while plain lists pad each item along the scroll axis and by the full
 * spacing across it. The offsets depend only on the item's layout position, the item count and the
 * manager's orientation, span count and reverse flag.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Adds appropriate spacing to the items displayed in either list or grid orientations.
 * @param spacing Spacing in pixels.
 */
class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val includeEdge = true
    private val edgeSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lm = parent.layoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so its case must come before the
        // list case or grids would receive list offsets.
        when(lm) {
            is GridLayoutManager -> setGridOffsets(outRect, parent.getChildLayoutPosition(view), lm.spanCount)
            is LinearLayoutManager -> {
                val orientation = lm.orientation
                // When reverseLayout is set, start and end swap sides.
                val isRTL = lm.reverseLayout
                val itemPosition = parent.getChildLayoutPosition(view)
                val isFirstElement = itemPosition == 0
                val isLastElement = itemPosition == state.itemCount-1
                val edgeSpacing = if (includeEdge) {
                    spacing
                } else {
                    this.edgeSpacing
                }
                // With includeEdge set, every item gets spacing on its leading side and only the
                // last one also gets it on its trailing side, so neighbours are separated by one
                // spacing, not two.
                val start = if (isFirstElement) edgeSpacing else spacing
                val end = if (isLastElement) edgeSpacing else this.edgeSpacing

                if(orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = if(isRTL) end else start
                    outRect.top = edgeSpacing
                    outRect.right = if(!isRTL) end else start
                    outRect.bottom = edgeSpacing
                } else if(orientation == RecyclerView.VERTICAL) {
                    outRect.left = edgeSpacing
                    outRect.top = if(isRTL) end else start
                    outRect.right = edgeSpacing
                    outRect.bottom = if(!isRTL) end else start
                }
            }
            is StaggeredGridLayoutManager -> {
                setGridOffsets(outRect, parent.getChildLayoutPosition(view), lm.spanCount)
            }
        }
    }

    fun setGridOffsets(
        outRect: Rect,
        childLayoutPosition: Int,
        columnsCount: Int
    ) {
        val columnIndex = childLayoutPosition % columnsCount
        if (includeEdge) {
            // Each cell's left and right split the spacing so that outer edges and inner gaps
            // match; for example, spacing 12 over 3 columns gives left/right of 12/4, 8/8 and
            // 4/12, so every gap is 4+8 or 8+4 = 12.
            outRect.left = spacing - columnIndex * spacing / columnsCount
            outRect.right = (columnIndex + 1) * spacing / columnsCount

            if (childLayoutPosition < columnsCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = columnIndex * spacing / columnsCount
            outRect.right = spacing - (columnIndex + 1) * spacing / columnsCount
            if (childLayoutPosition >= columnsCount) {
                outRect.top = spacing
            }
        }
    }

}
