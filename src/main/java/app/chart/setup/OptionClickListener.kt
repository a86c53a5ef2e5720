/*
 * Toggles the new approval-type series on click, passing the clicked view and the tooltip state
 * given at construction.
 */
package app.chart.setup

import android.view.View
import app.chart.tooltip.HighlightTooltipState

class OptionClickListener(
    private val owner: ContractsFragment,
    private val item: HighlightTooltipState?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val label = owner.getString(R.string.approval_type_new)
        owner.toggleSeries(view, item, label)
    }
}
