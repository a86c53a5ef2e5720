package app.chart.tooltip

import android.content.Context
import android.view.MotionEvent
import com.zoho.charts.plot.charts.ChartView
import kotlin.math.absoluteValue
import app.touch.b_2
import r8.a_2
import app.chart.shape.h_2
import app.chart.shape.u_2

class EntryTapListener(
    val context: Context,
    val valuePrefix: String?
) : b_2 {

    private var selectedEntry: c8.f_2? = null

    /**
     * A tap that hits no shape changes nothing. Tapping the selected entry again removes its
     * tooltip, and tapping another entry moves it.
     */
    override fun a(motionEvent : MotionEvent?, touchedShape : u_2?,chartView: ChartView?,selectionInfo : a_2?) {
        if(touchedShape!=null) {
            // Clearing before either branch keeps at most one tooltip on screen.
            chartView!!.a?.clear()
            // These casts throw if the shape is not an h_2 or its entry is not a c8.f_2.
            var touchedRect : h_2 = touchedShape as h_2
            var touchedEntry : c8.f_2 = touchedRect.a as c8.f_2

            if(selectedEntry!=null && selectedEntry==touchedEntry){
                chartView.a?.clear()
                selectedEntry = null

            }else{

                selectedEntry = touchedEntry

                var cx = touchedRect!!.g()
                var cy = touchedRect!!.h()

                var set1 = chartView.data.k(touchedEntry)
                // The sign is dropped and the fraction cut off, so -12.7 shows as 12.
                var label = touchedEntry.a.absoluteValue
                chartView.a.add(
                    ChartTooltip(
                        context,
                        cx,
                        cy,
                        set1.c,
                        "$valuePrefix ${label.toInt()}",
                        chartView.contentRect
                    )
                )
            }


            chartView.invalidate()
        }
    }
}
