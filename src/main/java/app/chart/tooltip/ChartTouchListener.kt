package app.chart.tooltip

import android.content.Context
import android.view.MotionEvent
import app.chart.selection.SelectionInfo
import app.chart.shape.Element2
import app.chart.shape.Shape
import app.touch.TouchHandler
import chart.data.Entry
import com.zoho.charts.plot.charts.ChartView

/**
 * Tap handler of a bar chart: a tap on a bar passes that bar's entry label to the callback; a tap
 * beside the bars, or on a bar without a labelled entry, passes nothing.
 */
class ChartTouchListener(
    val context: Context,
    private val callback: (String) -> Unit
) : TouchHandler {

    override fun onTouch(e: MotionEvent?, shape: Shape?, chartView: ChartView?, selectionInfo: SelectionInfo?) {
        // Bar shapes carry their entry as tag.
        val entry = (shape as? Element2)?.tag as? Entry ?: return
        callback(entry.label ?: return)
    }
}
