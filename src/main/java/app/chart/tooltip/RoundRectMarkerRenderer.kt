package app.chart.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import chart.render.m_2
import app.chart.shape.z_2

class RoundRectMarkerRenderer() : m_2 {

    override fun a(markerShape: z_2, canvas: Canvas, paint: Paint) {
      // The reset drops paint state left by earlier draws. The save is matched by the restore
      // below.
      paint.reset()
       canvas.save()

        paint.color = markerShape.e
        paint.strokeWidth = markerShape.f.toFloat()
        paint.alpha = markerShape.j
        paint.style = markerShape.i

        val cx = markerShape.l
        val cy = markerShape.m

        // The rectangle is centered on l and m. With cx 100 and n.b 20, it spans x 90 to 110.
        val x1 = cx -(markerShape.n.b/2)
        val y1 = cy-(markerShape.n.c/2)

        val x2 = cx +(markerShape.n.b/2)
        val y2 = cy +(markerShape.n.c/2)

        canvas.drawRoundRect(RectF(x1,y1,x2,y2),10f,10f,paint)


        canvas.restore()


    }


}
