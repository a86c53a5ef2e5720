/*
 * Spaces the items of a linear list by setting each item's offsets from its adapter position and a
 * fixed orientation given at construction. Spacing on the leading edge goes only on the first
 * item, so the gap between neighbours comes from one side alone.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that adds spacing for linear layouts
 */
class LinearSpacingDecoration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            when (orientation) {
                LinearLayoutManager.VERTICAL -> {
                    outRect.left = spacingLeft
                    outRect.right = spacingRight
                    outRect.bottom = spacingBottom
                    // Only position 0 gets top spacing; with top 16 and bottom 8, the first item
                    // sits 16 from the start and every item then sits 8 apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = spacingTop
                    }
                }
                else -> {
                    // Any orientation other than VERTICAL is treated as horizontal, where the
                    // right spacing separates items.
                    outRect.top = spacingTop
                    outRect.right = spacingRight
                    outRect.bottom = spacingBottom
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spacingLeft
                    }
                }
            }
        } catch (e: Exception) {
            // On an exception, outRect keeps the values already set and layout goes on.
            e.printStackTrace()
        }
    }
}
