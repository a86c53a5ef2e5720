/*
 * Handles a date change on the counterparty filter screen. It hands the date spinner the
 * activity's fragment manager, then recounts the active filters.
 */
package app.contacts.activity

import com.zoho.counterparties.activity.CounterPartyFilterActivity
import datespinner.DateChangeListener

class CounterPartyDateChangeListener(
    private val activity: CounterPartyFilterActivity
) : DateChangeListener {

    override fun onDateChanged() {
        val a = activity

        a.binding.dateSpinner.setSupportFragmentManager(a.supportFragmentManager)

        a.updateFilterCount()
    }
}
