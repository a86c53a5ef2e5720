/*
 * When built with attributes, the view reads shape and list-layout settings from
 * ThemeAttrIds.ratingAttrIds, then installs a grid or linear layout manager with a matching
 * spacing decoration and stores its shape colors and sizes. On the first layout, or the first size
 * change with a positive size, the stored values are pushed into the shared
 * BackgroundDrawableBuilder, which applies the background. The needsUpdate flag limits this to one
 * run. Without attrs nothing is read, no layout manager is set and the flag stays false.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.GridSpacingDecoration
import ui.decoration.LinearSpacingDecoration
import app.theme.attrs.BackgroundDrawableBuilder
import app.theme.attrs.ThemeAttrIds

open class ShellRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * Set only in readAttributes; updateDecoration dereferences it with !!.
     */
    private var hostContext: Context? = null
    private var styledAttributes: TypedArray? = null
    /**
     * Created only in readAttributes and handed to BackgroundDrawableBuilder.configure as its
     * paint.
     */
    private var decorationPaint: Paint? = null
    private var needsUpdate = false
    /**
     * Kept as a field so the layout-type branch can leave it null when the orientation is neither
     * 0 nor 1.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var itemDecoration: LinearSpacingDecoration? = null

    // Style attributes
    private var shapeType = 0
    private var fillColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var cornerRadius = 0f

    init {
        attrs?.let { readAttributes(context, it) }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        decorationPaint = Paint()
        hostContext = context
        needsUpdate = true

        styledAttributes = context.obtainStyledAttributes(attrs, ThemeAttrIds.ratingAttrIds)
        try {
            styledAttributes?.apply {
                // Numbers are indices into the ratingAttrIds array. The shape defaults to -1 and
                // the corner radius defaults to 2 px.
                shapeType = getInteger(4, -1)
                fillColor = getColor(0, 0)
                strokeColor = getColor(2, 0)
                strokeWidth = getDimensionPixelSize(3, 1)
                cornerRadius = getDimensionPixelSize(1, 2).toFloat()

                // layoutType 1 selects a grid and 0 a linear list; any other value installs no
                // layout manager. The grid span count defaults to 2.
                val layoutType = getInteger(9, 0)
                val gridSpanCount = getInteger(8, 2)
                val linearOrientation = getInteger(10, 0)

                val spacingLeft = getDimensionPixelSize(7, 0)
                val spacingTop = getDimensionPixelSize(6, 0)
                val spacingRight = getDimensionPixelSize(11, 0)
                val spacingBottom = getDimensionPixelSize(19, 0)
                val spacingUniform = getDimensionPixelSize(5, 0)

                if (layoutType == 1) { // Grid
                    val spacing = GridSpacingDecoration()
                    spacing.spacingBottom = spacingBottom
                    spacing.spacingTop = spacingTop
                    spacing.spacingRight = spacingRight
                    spacing.spacingLeft = spacingLeft
                    spacing.spanCount = gridSpanCount
                    // Spacing is applied on the outer edges too, using the four per-side values
                    // and the same span count as the GridLayoutManager.
                    spacing.includeEdge = true
                    val gridLayoutManager = GridLayoutManager(context, gridSpanCount)
                    gridLayoutManager.isAutoMeasureEnabled = true
                    layoutManager = gridLayoutManager
                    addItemDecoration(spacing)
                } else if (layoutType == 0) { // Linear
                    // Orientation 1 is horizontal and 0 is vertical. Any other value leaves both
                    // the manager and the decoration null, so layoutManager is set to null and no
                    // decoration is added.
                    if (linearOrientation == 1) { // Horizontal
                        linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                        itemDecoration = LinearSpacingDecoration(spacingTop, spacingRight, spacingBottom, spacingUniform, HORIZONTAL)
                    } else if (linearOrientation == 0) { // Vertical
                        linearLayoutManager = LinearLayoutManager(context, VERTICAL, false)
                        itemDecoration = LinearSpacingDecoration(spacingTop, spacingRight, spacingBottom, spacingUniform, VERTICAL)
                    }
                    val linearLayoutManager = linearLayoutManager
                    linearLayoutManager?.isAutoMeasureEnabled = true
                    // Assigning the layout manager and adding the decoration during init means
                    // they are in place before the first layout pass.
                    layoutManager = linearLayoutManager
                    itemDecoration?.let { addItemDecoration(it) }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws partway.
            styledAttributes?.recycle()
        }
    }

    /**
     * Clears the flag before updating so the update runs once; the size comes from the bounds, so
     * l=0, r=300, t=0, b=600 gives 300x600.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (needsUpdate) {
            needsUpdate = false
            updateDecoration(r - l, b - t)
        }
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Requires a positive size; if this fires first, the later onLayout finds the flag cleared
        // and does nothing.
        if (w > 0 && h > 0 && needsUpdate) {
            needsUpdate = false
            updateDecoration(w, h)
        }
    }

    fun updateDecoration(width: Int, height: Int) {
        try {
            // The builder is shared with other views such as ShellConstraintLayout, so the pressed
            // and normal colors are set to 0 explicitly rather than left as another caller set
            // them.
            BackgroundDrawableBuilder.configure(width, height, decorationPaint!!)
            BackgroundDrawableBuilder.shapeType = shapeType
            BackgroundDrawableBuilder.strokeWidth = strokeWidth
            BackgroundDrawableBuilder.fillColor = fillColor
            BackgroundDrawableBuilder.strokeColor = strokeColor
            val resolvedMode = BackgroundDrawableBuilder.resolveFillMode(fillColor, strokeColor)
            BackgroundDrawableBuilder.fillMode = resolvedMode
            BackgroundDrawableBuilder.cornerRadius = cornerRadius
            BackgroundDrawableBuilder.pressedFillColor = 0
            BackgroundDrawableBuilder.normalFillColor = 0
            BackgroundDrawableBuilder.pressedStrokeColor = 0
            BackgroundDrawableBuilder.normalStrokeColor = 0
            BackgroundDrawableBuilder.applyBackground(hostContext!!, this)
        } catch (exc: Exception) {
            // Failures while configuring or applying the background are printed and swallowed, so
            // layout continues.
            exc.printStackTrace()
        }
    }
}
