package app.contract.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.jalrotec.JalroTecFragment
import app.ui3.UiUtils

/**
 * identifier 0 expects a ContractSearchFragment. Any other value expects a JalroTecFragment and
 * performs a back press.
 */
internal class ClearSearchClickListener(
    private val inputValue: Fragment,
    private val identifier: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (identifier) {
            0 -> {
                val contractSearchFragment = inputValue as ContractSearchFragment
                // A null or empty query skips the refetch, so only the text and keyboard are
                // reset.
                val isSearching =
                    contractSearchFragment.viewModel.currentSearchQuery()?.isNotEmpty() == true
                if (isSearching) {
                    contractSearchFragment.viewModel.searchQuery.value = null
                    // null is passed directly because the query value was just cleared.
                    contractSearchFragment.viewModel.fetchContracts(
                        contractSearchFragment.pageNumber,
                        contractSearchFragment.searchQuery,
                        null
                    )
                }
                val searchEditText = contractSearchFragment.binding.searchView.findViewById<EditText>(R.id.searchText)
                searchEditText.text.clear()
                searchEditText.clearFocus()
                UiUtils.hideKeyboard(contractSearchFragment)
                // Hides the keyboard a second time through InputMethodManager, but only when the
                // activity still has a focused view to take a window token from.
                if (contractSearchFragment.activity?.currentFocus != null) {
                    val imm = contractSearchFragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(contractSearchFragment.activity?.currentFocus!!.windowToken, 0)
                }
            }

            else -> {
                val jalroTecFragment = inputValue as JalroTecFragment
                jalroTecFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
