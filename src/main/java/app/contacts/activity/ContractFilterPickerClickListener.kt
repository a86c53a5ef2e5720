/*
 * Opens the filter selection dialog on click. The dialog is given the activity's applied filters
 * and its selectable items, and a new ContractSelectionListener for that activity receives the
 * user's choice.
 */
package app.contacts.activity

import android.view.View
import com.zoho.counterparties.activity.AllContractFilterActivity
import selection.SelectionDialogs

class ContractFilterPickerClickListener(
    private val activity: AllContractFilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity

        SelectionDialogs.show(
            a.appliedFilters,
            a,
            a.getString(R.string.title_filter),
            true,
            a.selectedItems,
            ContractSelectionListener(a)
        )
    }
}
