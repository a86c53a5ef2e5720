/*
 * Sets per-item offsets for a grid of spanCount columns, working out each item's column from its
 * adapter position.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that adds spacing between items in a grid layout
 */
class GridSpacingDecoration(
) : RecyclerView.ItemDecoration() {
    var spanCount=0
    var spacingBottom=0
    var spacingTop=0
    var spacingLeft=0
    var includeEdge: Boolean =false
    var spacingRight=0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // spanCount must be set above zero before layout, as it is used as a divisor here and
        // below.
        val column = position % spanCount

        if (includeEdge) {
            // With spanCount 3 and side spacing 12, columns get left/right of 12/4, 8/8 and 4/12,
            // so each gap adds to 12.
            outRect.left = spacingLeft - column * spacingLeft / spanCount
            outRect.right = (column + 1) * spacingRight / spanCount

            if (position < spanCount) {
                outRect.top = spacingTop
            }
            outRect.bottom = spacingBottom
        } else {
            // Without edges the outer sides get 0: left/right are 0/8, 4/4 and 8/0.
            outRect.left = column * spacingLeft / spanCount
            outRect.right = spacingRight - (column + 1) * spacingRight / spanCount
            if (position >= spanCount) {
                outRect.top = spacingTop
            }
        }
    }
}
