/*
 * Adapter click callback that casts the clicked item to CountryCode, passes it to the fragment's
 * listener if one is set, then dismisses the sheet.
 */
package app.recipient

import com.zoho.sign.sdk.creator.model.CountryCode

class CountrySelectionHandler(
    private val fragment: CountryCodePickerFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val countryCode = p1 as CountryCode
        fragment.countrySelectedListener?.invoke(countryCode)
        fragment.dismissSheet()
    }
}
