/*
 * Click listener for one contract item in a calendar event card; it looks the event up by index
 * and reports a contract ID.
 */
package app.chart.setup

import android.view.View
import com.zoho.contracts.CalendarEventItemModel

class EventContractClickListener(
    val events: ArrayList<CalendarEventItemModel>,
    val eventIndex: Int,
    val contractIndex: Int,
    val onClickContract: (String, Int) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val ev       = events[eventIndex]
        val ids      = ev.contractApiNames
        val evIndex  = ev.eventType

        // An index beyond contractApiNames does nothing.
        if (contractIndex < ids.size) {
            val (conId, type) = ids[contractIndex]!!

            // The callback receives the event's eventType as its second argument.
            onClickContract(conId, evIndex)
        }
    }
}
