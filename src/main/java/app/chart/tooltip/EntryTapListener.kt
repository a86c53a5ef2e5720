/*
 * Toggles a value tooltip on tapped bars. selectedEntry is kept between touches. A touch on a
 * shape clears all highlights. Tapping the selected entry again then deselects it. Any other entry
 * gets a ChartTooltip at the bar's center, showing its data set's label and its value.
 */
package app.chart.tooltip

import android.content.Context
import android.view.MotionEvent
import com.zoho.charts.plot.charts.ChartView
import kotlin.math.absoluteValue
import app.chart.selection.SelectionInfo
import app.chart.shape.Shape
import app.chart.shape.SizedRectShape
import app.touch.TouchHandler
import chart.data.Entry

class EntryTapListener(
    val context: Context,
    val valuePrefix: String?
) : TouchHandler {

    private var selectedEntry: Entry? = null

    override fun onTouch(motionEvent : MotionEvent?, touchedShape : Shape?,chartView: ChartView?,selectionInfo : SelectionInfo?) {
        // A touch that hits no shape changes nothing, so any tooltip that is showing stays.
        if(touchedShape!=null) {
            chartView!!.highlightedObjects.clear()
            // These casts throw if the shape is not a SizedRectShape or its tag is not an Entry.
            var touchedRect : SizedRectShape = touchedShape as SizedRectShape
            var touchedEntry : Entry = touchedRect.tag as Entry

            // The entry is compared with Entry equality. A second tap on the same bar hides the
            // tooltip, and a third tap shows it again.
            if(selectedEntry!=null && selectedEntry==touchedEntry){
                chartView.highlightedObjects.clear()
                selectedEntry = null

            }else{

                selectedEntry = touchedEntry

                var cx = touchedRect!!.getCenterX()
                var cy = touchedRect!!.getCenterY()

                // The data set found for the entry supplies the tooltip's title.
                var set1 = chartView.data.findDataSetForEntry(touchedEntry)
                // The value is made absolute and then truncated by toInt. For example, -12.7 is
                // shown as "12", or as "$ 12" when valuePrefix is "$".
                var label = touchedEntry.yValue.absoluteValue
                chartView.highlightedObjects.add(
                    ChartTooltip(
                        context,
                        cx,
                        cy,
                        set1.label,
                        if (valuePrefix != null) "$valuePrefix ${label.toInt()}" else "${label.toInt()}",
                        chartView.getContentRect()
                    )
                )
            }


            // The view is redrawn so that both showing and hiding take effect.
            chartView.invalidate()
        }
    }
}
