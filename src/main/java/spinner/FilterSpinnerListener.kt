package spinner

import datespinner.DateChangeListener

/**
 * The approvals filter's listener on its date spinner: the spinner tells it each change through
 * onDateChanged; the other members carry the picked period, range and day as the screen keeps them.
 */
interface FilterSpinnerListener : DateChangeListener {
    fun onItemSelected(displayText: String, option: Int)

    fun closeListener()

    fun getDateOnSel(startingDate: String, endingDate: String)

    fun getSpecifiedOnSel(specifiedDate: String)
}
