/*
 * Opens the same filter selection dialog as the click variant, with the same arguments. The
 * activity's applied filters and items are passed, and ContractSelectionListener handles the
 * result.
 */
package app.contacts.activity

import android.view.View
import com.zoho.counterparties.activity.AllContractFilterActivity
import selection.SelectionDialogs

class ContractFilterPickerTapListener(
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
