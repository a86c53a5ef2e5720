/*
 * Opens the counterparty type selection dialog on click. The activity's currently selected types
 * are passed in, and CounterPartySelectionListener receives the result.
 */
package app.contacts.activity

import android.view.View
import com.zoho.counterparties.activity.CounterPartyFilterActivity
import selection.SelectionDialogs

class CounterPartyFilterPickerClickListener(
    private val activity: CounterPartyFilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity

        // Until the activity has a type list, the click does nothing and no dialog opens.
        val types = a.cpTypes ?: return

        SelectionDialogs.show(
            a.selectedTypes,
            a,
            a.getString(R.string.cp_filter_type_hint),
            false,
            types,
            CounterPartySelectionListener(a)
        )
    }
}
