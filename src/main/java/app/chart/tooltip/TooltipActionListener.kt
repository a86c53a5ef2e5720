/*
 * Turns a touch on a chart slice into an approval-type callback. For a non-null shape, it clears
 * the chart's highlighted objects and reads the Entry stored in the shape's tag. It compares the
 * entry's label with four localized approval-type strings and passes the matching string to
 * onClick. It then invalidates the chart so it redraws without highlights. A null shape does
 * nothing.
 */
package app.chart.tooltip

import android.content.Context
import android.view.MotionEvent
import app.R
import app.chart.selection.SelectionInfo
import app.chart.shape.ArcShape
import app.chart.shape.Shape
import app.resources.AppResources
import app.touch.TouchHandler
import chart.data.Entry
import com.zoho.charts.plot.charts.ChartView

class TooltipActionListener(context: Context, private val onClick: (String) -> Unit) : TouchHandler {
    override fun onTouch(event: MotionEvent?, shape: Shape?, chartView: ChartView?, selectionInfo: SelectionInfo?) {
        shape?.let {
            chartView!!.highlightedObjects.clear()
            // The shape must be an ArcShape whose tag is an Entry; any other shape or tag makes
            // the cast throw before invalidation.
            val entry = (it as ArcShape).tag as Entry
            // Entries whose label matches none of the four labels fire no callback but still clear and
            // invalidate.
            if (entry.label == AppResources.getString(R.string.approval_type_new)) {
                onClick(AppResources.getString(R.string.approval_type_new))
            } else if (entry.label == AppResources.getString(R.string.approval_type_renewal)) {
                onClick(AppResources.getString(R.string.approval_type_renewal))
            } else if (entry.label == AppResources.getString(R.string.approval_type_extension)) {
                onClick(AppResources.getString(R.string.approval_type_extension))
            } else if (entry.label == AppResources.getString(R.string.approval_type_amendment)) {
                onClick(AppResources.getString(R.string.approval_type_amendment))
            }
            chartView.invalidate()
        }

    }
}
