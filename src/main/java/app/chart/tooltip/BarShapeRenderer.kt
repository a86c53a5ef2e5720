/*
 * Draws a bar as a rounded rectangle in layers: first any point shapes, then the fill, then the
 * outline, and last the child shapes. Subclasses pick which corners are rounded by overriding the
 * three open flags.
 */
package app.chart.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.chart.drawer.ShapeDrawer
import app.chart.shape.Shape
import app.chart.shape.SizedRectShape

open class BarShapeRenderer : ShapeDrawer {

    override fun draw(shape: Shape?, canvas: Canvas?, paint: Paint?) {
        // Throws if the shape is not a SizedRectShape. After this line, shape is smart-cast for
        // the rest of the method.
        shape as SizedRectShape
        if (!shape.enabled)// Determines if the line/shape has to be drawn or not.
            return

        if (shape.points != null && !shape.points.isEmpty()) {
            for (childPoint in shape.points) {
                (childPoint as Shape).draw(canvas, paint)
            }
        }
        // The paint is reset so no state is left over from the previous shape before the fill
        // settings are applied.
        paint?.reset()
        paint?.isAntiAlias = shape.antiAlias
        paint?.color = shape.fillColor
        paint?.strokeWidth = shape.strokeWidth.toFloat()
        paint?.alpha = shape.fillAlpha
        paint?.style = shape.paintStyle

        if ((shape.paintStyle == Paint.Style.FILL) || (shape.paintStyle == Paint.Style.FILL_AND_STROKE)) {
            // For FILL_AND_STROKE, this pass fills only, and the outline is drawn in the next
            // block.
            paint?.style = Paint.Style.FILL
            // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. A vertical bar rounds only its top corners by 10. Horizontal bars check
            // right rounding first, so with both flags true, as by default, only the right corners
            // are rounded.
            val radii: FloatArray = if (isHorizontalBar()) {
                if (hasRightRounding()) floatArrayOf(0f, 0f, 10f, 10f, 10f, 10f, 0f, 0f) else if (hasLeftRounding()) floatArrayOf(10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f) else floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            } else {
                floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f)
            }
            val path = Path()
            path.reset()
            path.addRoundRect(
                shape.left,
                shape.top,
                shape.left + shape.width,
                shape.top + shape.height,
                radii,
                Path.Direction.CW
            )
            if (paint != null && canvas != null) {
                canvas.drawPath(path, paint)
            }
        }

        if ((shape.paintStyle == Paint.Style.FILL_AND_STROKE) || (shape.paintStyle == Paint.Style.STROKE)) {
            paint?.style = Paint.Style.STROKE
            paint?.color = shape.strokeColor
            paint?.alpha = shape.strokeAlpha

            // The outline always uses corner radius 10 on all four corners, whatever radii the
            // fill used, and throws if paint is null.
            canvas?.drawRoundRect(shape.left, shape.top,shape.left + shape.width, shape.top + shape.height,10f,10f,paint!!)
        }
        // Shapes in children are drawn last, so they sit on top of the bar.
        if (shape.children != null) {
            for (baseShape in shape.children) {
                baseShape.draw(canvas, paint)
            }
        }

    }

    /**
     * These defaults give vertical bars. Subclasses override them to make horizontal bars or
     * change the rounding.
     */
    open fun hasRightRounding(): Boolean {
        return true
    }

    open fun isHorizontalBar(): Boolean {
        return false
    }

    open fun hasLeftRounding(): Boolean {
        return true
    }
}
