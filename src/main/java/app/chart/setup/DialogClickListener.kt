/*
 * Dialog button listener that hands its stored events, fragment, TextView and selection reference
 * to ContractsFragment.applyFilterSummary.
 */
package app.chart.setup

import android.content.DialogInterface
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DialogClickListener(
    private val events: ArrayList<Contracts>,
    private val dialogHost: ContractsFragment,
    private val textView: TextView,
    private val selectedRef: Ref.ObjectRef<ArrayList<Boolean>>
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The pressed button index is not used.
        ContractsFragment.applyFilterSummary(events, dialogHost, textView, selectedRef)
    }
}
