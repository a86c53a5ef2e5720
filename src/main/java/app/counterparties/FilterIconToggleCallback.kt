/*
 * Mirrors the filter state in the toolbar. True switches the selected menu item to the filled
 * filter icon, shows the badge and writes selectedMenuId in parentheses as the count. False
 * restores the white icon and hides the badge.
 */
package app.counterparties

import androidx.core.content.ContextCompat
import android.view.View

class FilterIconToggleCallback(private val fragment: ContractFilterFragment): (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
            if(newValue){
                // When selectedMenuItem is null, only the badge changes.
                fragment.selectedMenuItem?.setIcon(
                    ContextCompat.getDrawable(
                        fragment.requireContext(), R.drawable.baseline_filter_list_filled
                    )
                )
                fragment.dataBinding.loadingState.badge.visibility = View.VISIBLE
                // For example, selectedMenuId 3 gives " (3)". On false this text is not touched,
                // because the badge is hidden.
                fragment.dataBinding.loadingState.countText.setText(" (" + fragment.selectedMenuId + ")")

            }else{
                fragment.selectedMenuItem?.setIcon(
                    ContextCompat.getDrawable(
                        fragment.requireContext(), R.drawable.baseline_filter_list_white
                    )
                )
                fragment.dataBinding.loadingState.badge.visibility = View.GONE
            }

    }
}
