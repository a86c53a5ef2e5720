/*
 * Clears the counterparty search. If a search term is pending, it drops the term and reloads the
 * unfiltered list; it then empties and unfocuses the search box and hides the soft keyboard.
 */
package app.counterparties

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui3.UiUtils

class ClearSearchClickListener(private val fragment: PlanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null or empty pending term skips the reload, so clearing an already empty search does
        // not reload the list.
        if ((fragment.viewModel.pendingCounterParties.value?.length ?: 0) > 0) {
            val vm = fragment.viewModel
            vm.pendingCounterParties.value = null
            val vm2 = fragment.viewModel
            vm2.loadCounterParties(null)
        }
        val searchEditText = fragment.dataBinding.searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText?.text?.clear()
        searchEditText?.clearFocus()
        UiUtils.hideKeyboard(fragment)
        val activity = fragment.activity
        // Besides UiUtils.hideKeyboard, the keyboard is also dismissed through the window token of
        // whatever view still holds focus in the activity.
        if (activity != null && activity.currentFocus != null) {
            val imm = activity.getSystemService("input_method") as InputMethodManager
            val currentFocus = activity.currentFocus!!
            val token = currentFocus.windowToken
            imm.hideSoftInputFromWindow(token, 0)
        }
    }
}
