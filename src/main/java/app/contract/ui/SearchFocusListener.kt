/*
 * Switches the contract search box background between a focused and a normal drawable as focus
 * enters or leaves the box.
 */
package app.contract.ui

import android.view.View
import androidx.core.content.ContextCompat

internal class SearchFocusListener(
    private val contractSearchFragment: ContractSearchFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        contractSearchFragment.apply {
            if (hasFocus) {
                // requireContext throws if focus changes after the fragment has been detached from
                // its activity.
                binding.searchView.background = ContextCompat.getDrawable(requireContext(), R.drawable.search_box_novo)
            } else {
                binding.searchView.background = ContextCompat.getDrawable(requireContext(), R.drawable.search_box_novo_normal)
            }
        }
    }
}
