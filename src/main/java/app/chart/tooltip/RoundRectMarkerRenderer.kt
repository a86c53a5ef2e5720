/*
 * Draws a legend marker as a rectangle with corner radius 10. It is centered on the item's center,
 * sized by its size point, and painted with its fill color, alpha, stroke width and paint style.
 */
package app.chart.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import chart.render.Drawer
import app.chart.shape.AnimatedItem

class RoundRectMarkerRenderer() : Drawer {

    override fun draw(markerShape: AnimatedItem, canvas: Canvas, paint: Paint) {
      // Reset clears paint state left over from earlier drawing. The save and restore around the
      // drawing leave the canvas unchanged for the caller.
      paint.reset()
       canvas.save()

        paint.color = markerShape.fillColor
        paint.strokeWidth = markerShape.strokeWidth
        paint.alpha = markerShape.fillAlpha
        paint.style = markerShape.paintStyle

        val cx = markerShape.centerX
        val cy = markerShape.centerY

        // The rectangle is centered on centerX and centerY. With cx 100 and size.pointX 20, it spans x 90 to 110.
        val x1 = cx -(markerShape.size.pointX/2)
        val y1 = cy-(markerShape.size.pointY/2)

        val x2 = cx +(markerShape.size.pointX/2)
        val y2 = cy +(markerShape.size.pointY/2)

        canvas.drawRoundRect(RectF(x1,y1,x2,y2),10f,10f,paint)


        canvas.restore()


    }


}
