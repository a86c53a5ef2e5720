package app.contract.ui2

import app.counterparties.PlanFragment

/**
 * kind decides how both target and arg are cast. A mismatched pair throws ClassCastException.
 */
class ObligationCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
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
