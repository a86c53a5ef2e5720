/*
 * Opens the country selection dialog, the same as the click variant. The current selected
 * countries are passed, and SecondCounterPartySelectionListener handles the chosen items.
 */
package app.contacts.activity

import android.view.View
import com.zoho.counterparties.activity.CounterPartyFilterActivity
import selection.SelectionDialogs

class CounterPartyFilterSecondPickerTapListener(
    private val activity: CounterPartyFilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity

        // While the country list is still null, this returns without opening the dialog.
        val list = a.countryList ?: return

        SelectionDialogs.show(
            a.selectedCountries,
            a,
            a.getString(R.string.cp_filter_country_hint),
            true,
            list,
            SecondCounterPartySelectionListener(a)
        )
    }
}
