/*
 * Sets a grid's span count during layout from the space available along the orientation. It fits
 * as many columns of at least minColumnWidth as will fit with spacing between them, and keeps at
 * least one column.
 */
package com.zoho.sign.sdk.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZSAutoFitGridLayoutManager(columnWidth: Int, private val spacing: Int) : GridLayoutManager(null, 1) {
    var minColumnWidth = 0
    var needsRecalc: Boolean

    init {
        this.needsRecalc = true
        // With a non-positive columnWidth, minColumnWidth stays 0 and onLayoutChildren never changes the span
        // count.
        if (columnWidth > 0 && columnWidth != this.minColumnWidth) {
            this.minColumnWidth = columnWidth
            this.needsRecalc = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (this.needsRecalc && this.minColumnWidth > 0) {
            // 1 is the vertical orientation
            val totalSize = if (this.orientation == 1) this.width - getPaddingStart() - getPaddingEnd() else this.height - getPaddingTop() - getPaddingBottom()
            val numColumns = Math.max(1, totalSize / this.minColumnWidth)
            val requiredSize = (this.minColumnWidth * numColumns) + ((numColumns - 1) * this.spacing)
            // With totalSize 1000, minColumnWidth 300 and spacing 60, numColumns is 3 and
            // requiredSize is 900 + 120 = 1020. That exceeds 1000, so the span becomes 2.
            val finalNumColumns = if (totalSize < requiredSize && numColumns > 1) numColumns - 1 else numColumns
            spanCount = finalNumColumns
            // needsRecalc stays true, so every layout pass recomputes the span count.
            this.needsRecalc = true
        }
        super.onLayoutChildren(recycler, state)
    }
}
