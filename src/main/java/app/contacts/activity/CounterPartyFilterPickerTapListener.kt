/*
 * Opens the counterparty type selection dialog, the same as the click variant. Current selected
 * types are passed, and CounterPartySelectionListener handles the result.
 */
package app.contacts.activity

import android.view.View
import com.zoho.counterparties.activity.CounterPartyFilterActivity
import selection.SelectionDialogs

class CounterPartyFilterPickerTapListener(
    private val activity: CounterPartyFilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity

        // With no type list loaded yet, this returns without showing a dialog.
        val list = a.cpTypes ?: return

        SelectionDialogs.show(
            a.selectedTypes,
            a,
            a.getString(R.string.cp_filter_type_hint),
            false,
            list,
            CounterPartySelectionListener(a)
        )
    }
}
