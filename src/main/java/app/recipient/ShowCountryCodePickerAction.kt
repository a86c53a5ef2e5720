/*
 * Shows the country code picker, skipping it when one tagged "country_code" is already attached.
 */
package app.recipient

class ShowCountryCodePickerAction(private val fragment: AddRecipientFragment) : () -> Unit {
    override fun invoke() {
        val fm = fragment.childFragmentManager
        if (fm.findFragmentByTag("country_code") == null) {
            CountryCodePickerFragment().show(fm, "country_code")
        }
    }
}
