package app.contract.ui2

import app.counterparties.PlanFragment
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import androidx.navigation.NavController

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
            // In kind 2, arg must be an Int customer id.
            2 -> {
                val customerId = arg as Int
                (target as NavController).navigate(Screen.EditRepresentative(customerId))
            }
        }
    }
}
