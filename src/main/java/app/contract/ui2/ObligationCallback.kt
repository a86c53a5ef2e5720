package app.contract.ui2

import android.view.View
import app.counterparties.PlanFragment

/**
 * kind decides how both target and arg are cast. A mismatched pair throws ClassCastException.
 */
class ObligationCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // In kind 0, true means nothing matched. The count text is built from
            // selectedPosition, e.g. 3 gives " (3)".
            0 -> {
                val isEmpty = arg as Boolean
                val fragment = target as FilterFragment
                if (isEmpty) {
                    fragment.binding.emptyState.root.setVisibility(View.VISIBLE)
                    fragment.binding.emptyState.countText.setText(" (" + fragment.selectedPosition + ")")
                } else {
                    fragment.binding.emptyState.root.setVisibility(View.GONE)
                }
            }
            // In kind 1, only true updates the count. false leaves the view unchanged.
            1 -> {
                val loading = arg as Boolean
                if (loading) {
                    val fragment = target as PlanFragment
                    fragment.binding.loadingState.countText.setText(" (" + fragment.selectedId + ")")
                }
            }
        }
    }
}
