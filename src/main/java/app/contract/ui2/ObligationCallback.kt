package app.contract.ui2

import android.view.View
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import androidx.navigation.NavController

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
            // In kind 2, arg must be an Int customer id.
            2 -> {
                val customerId = arg as Int
                (target as NavController).navigate(Screen.EditRepresentative(customerId))
            }
        }
    }
}
