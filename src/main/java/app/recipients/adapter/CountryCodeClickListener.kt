/*
 * Click listener that hands its fixed country code to the selection handler, whichever view was
 * clicked.
 */
package app.recipients.adapter

import android.view.View
import app.recipient.CountrySelectionHandler
import com.zoho.sign.sdk.creator.model.CountryCode

class CountryCodeClickListener(
    private val listener: CountrySelectionHandler,
    private val countryCode: CountryCode
) :View.OnClickListener{
    override fun onClick(v: View?) {
        listener.invoke(countryCode)
    }
}
