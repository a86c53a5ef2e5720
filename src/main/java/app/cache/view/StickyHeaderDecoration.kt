/*
 * Draws a pinned section header over a RecyclerView. On every frame the view at the top is mapped
 * back to its section start, and a header is inflated with that section's page number and the
 * first field name. Headers are cached by top position, then re-measured and laid out at the
 * origin. When the next section's first row touches the header's bottom edge, the header slides up
 * with it. A HeaderScrollListener wrapping this decoration is registered at construction, and the
 * last measured height is exposed as pinnedHeaderHeight.
 */
package app.cache.view

import app.ui.adapter.FieldListAdapter
import android.graphics.Canvas
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R

class StickyHeaderDecoration(
    recyclerView: RecyclerView,
    private val mListener: FieldListAdapter,
) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by the top visible adapter position, not by section start, so each distinct top
     * position inflates its own copy. Entries are never removed.
     */
    private val headerViews = SparseArray<View>()
    /**
     * Int.MIN_VALUE until the first header is measured in onDrawOver.
     */
    private var headerHeight = Int.MIN_VALUE

    init {
        recyclerView.addOnItemTouchListener(HeaderScrollListener(this))
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0)
        if (topChild == null) {
            return
        }
        val topPosition = parent.getChildAdapterPosition(topChild)
        // -1 is RecyclerView.NO_POSITION, for example for a child that is being removed; nothing
        // is drawn for that frame.
        if (topPosition == -1) {
            return
        }
        var header = headerViews[topPosition]
        if (header == null) {
            // Walk back to the nearest position that starts a section.
            var headerPosition = topPosition
            // Example: with sections starting at 0 and 3 and top position 5, the walk stops at 3.
            // Going below 0 clamps to 0.
            while (!mListener.isPageHeader(headerPosition)) {
                headerPosition--
                if (headerPosition < 0) {
                    headerPosition = 0
                    break
                }
            }
            // Position 0 means the first section, whether reached by a match or by clamping. No
            // header is drawn and nothing is cached, so the walk repeats on the next frame.
            if (headerPosition == 0) {
                return
            }

            header = LayoutInflater.from(parent.context).inflate(
                R.layout.sign_field_section_header_item,
                parent,
                false
            )

            val textView = header.requireViewById<MaterialTextView>(R.id.textViewPageNumber)
            val textViewSectionTitle = header.requireViewById<MaterialTextView>(R.id.textViewSectionTitle)
            header.context.getString(R.string.sign_field_editor_section_header_title)

            textView.text = header.context.getString(
                R.string.sign_field_editor_section_header_title,
                (mListener.getFieldAt(headerPosition).first.pageNumber + 1).toString()
            )
            // Takes entry 0 of fieldNames whatever the section; a null list leaves the title null.
            textViewSectionTitle.text = mListener.fieldNames?.get(0)

            headerViews.put(topPosition, header)
        }
        // The header is measured on every frame: exact parent width and unbounded height, less the
        // parent padding.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width,
            View.MeasureSpec.EXACTLY
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            View.MeasureSpec.UNSPECIFIED
        )
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthMeasureSpec,
            parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightMeasureSpec,
            parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height
        )

        header.measure(childWidthSpec, childHeightSpec)
        headerHeight = header.measuredHeight
        // Laying out at the origin makes header.bottom equal its measured height, which is the y
        // value probed below.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)


        val childInContact = findChildViewAtY(parent, header.bottom)
        if (childInContact != null) {
            // The next section's header pushes this one up.
            if (mListener.isPageHeader(parent.getChildAdapterPosition(childInContact))) {
                canvas.save()
                // Example: with a header height of 48 and the next section's row top at 30, the
                // canvas shifts by -18, pushing the header up.
                val translationY = (childInContact.top - header.height).toFloat()
                canvas.translate(0f, translationY)
                header.draw(canvas)
                canvas.restore()
            } else {
                canvas.save()
                val translationY = 0f
                canvas.translate(0f, translationY)
                header.draw(canvas)
                canvas.restore()
            }
        } else {
            // When no child spans the header's bottom edge, the header is drawn only if some child
            // spans the point 15 px lower; otherwise nothing is drawn.
            if (findChildViewAtY(parent, header.bottom + 15) != null) {
                canvas.save()
                val translationY = 0f
                canvas.translate(0f, translationY)
                header.draw(canvas)
                canvas.restore()
            }
        }
    }

    /** Height of the pinned header once measured; [Int.MIN_VALUE] before the first draw. */
    internal val pinnedHeaderHeight: Int
        get() = headerHeight

    companion object {
        /**
         * Returns the first child, in child order, whose top is at or above y and whose bottom is
         * below it; null when none matches.
         */
        fun findChildViewAtY(parent: RecyclerView, y: Int): View? {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child.bottom > y && child.top <= y) {
                    return child
                }
            }
            return null
        }
    }
}
