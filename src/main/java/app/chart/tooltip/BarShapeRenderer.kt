package app.chart.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.chart.shape.h_2
import app.chart.shape.u_2
import u8.e_2

open class BarShapeRenderer : e_2 {

    override fun a(shape: u_2?, canvas: Canvas?, paint: Paint?) {
        shape as h_2
        if (!shape.c)// Determines if the line/shape has to be drawn or not.
            return

        // Child points are drawn first, so the bar paints over them.
        if (shape.p != null && !shape.p.isEmpty()) {
            for (childPoint in shape.p) {
                childPoint.a(canvas, paint)
            }
        }
        // The reset drops any paint state the child points changed.
        paint?.reset()
        paint?.isAntiAlias = shape.k
        paint?.color = shape.e
        paint?.strokeWidth = shape.f.toFloat()
        paint?.alpha = shape.j
        paint?.style = shape.i

        // FILL_AND_STROKE goes through both this fill pass and the stroke pass below.
        if ((shape.i == Paint.Style.FILL) || (shape.i == Paint.Style.FILL_AND_STROKE)) {
            paint?.style = Paint.Style.FILL
            // Radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners. Vertical bars round only the top. Right rounding takes precedence over
            // left, so with the defaults a horizontal bar rounds only its right side.
            val radii: FloatArray = if (isHorizontalBar()) {
                if (hasRightRounding()) floatArrayOf(0f, 0f, 10f, 10f, 10f, 10f, 0f, 0f) else if (hasLeftRounding()) floatArrayOf(10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f) else floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            } else {
                floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f)
            }
            val path = Path()
            path.reset()
            path.addRoundRect(
                shape.l,
                shape.m,
                shape.l + shape.o,
                shape.m + shape.n,
                radii,
                Path.Direction.CW
            )
            if (paint != null && canvas != null) {
                canvas.drawPath(path, paint)
            }
        }

        if ((shape.i == Paint.Style.FILL_AND_STROKE) || (shape.i == Paint.Style.STROKE)) {
            paint?.style = Paint.Style.STROKE
            paint?.color = shape.g
            paint?.alpha = shape.h

            // The stroke pass rounds all four corners by 10, unlike the fill pass.
            canvas?.drawRoundRect(shape.l, shape.m,shape.l + shape.o, shape.m + shape.n,10f,10f,paint!!)
        }
        // Shapes in d are drawn last, so they sit on top of the bar.
        if (shape.d != null) {
            for (baseShape in shape.d) {
                baseShape.a(canvas, paint)
            }
        }

    }

    /**
     * Subclasses override these three to change which corners are rounded.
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
