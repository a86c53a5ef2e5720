package app.chart.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.chart.shape.StyledShape
import app.chart.shape.TextShape
import com.zoho.charts.plot.utils.PooledPoint

/**
 * The highlight's text box: a filled outline with an arrow toward the highlighted point, and its
 * lines of text. The outline path, text paint and measuring point are shared by every callout.
 */
class Callout : StyledShape() {

    /** Which side of the point the box takes; chosen so the box stays inside the chart. */
    enum class Placement {
        TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT, TOP_CENTER, RIGHT_CENTER, BOTTOM_CENTER, LEFT_CENTER
    }

    var placement = Placement.BOTTOM_CENTER
    val textShapes = ArrayList<TextShape>()

    init {
        // The labels are drawn white, so the box is dark.
        setFillColor(Color.DKGRAY)
        enabled = true
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        if (!enabled) return
        paint.reset()
        super.draw(canvas, paint)
        canvas.drawPath(path, paint)
        for (text in textShapes) {
            text.draw(canvas, paint)
        }
    }

    override fun getBound(): RectF {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        return bounds
    }

    companion object {
        @JvmField val path = Path()
        @JvmField val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        @JvmField val textBounds = PooledPoint()
        /** space between the box edge and the text */
        const val padding = 10
        /** space between two lines of text */
        const val lineSpacing = 4
        /** distance of the box from the point, across the arrow */
        const val gap = 15f
        /** distance of the box from the point, along the arrow's side */
        const val arrowOffset = 10f
    }
}
