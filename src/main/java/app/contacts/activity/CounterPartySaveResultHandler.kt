/*
 * Ends the counterparty form after a save. On success it packs the form's current values into a
 * result intent, returns it with RESULT_OK and finishes the activity. On failure it shows a
 * something_went_wrong snackbar on the parent layout, and the activity stays open.
 */
package app.contacts.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui3.UiUtils
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddCounterPartyActivity
import com.zoho.counterparties.activity.AddCounterPartyActivity.Companion.toText

class CounterPartySaveResultHandler(private val activity: AddCounterPartyActivity) : ((Boolean) -> Unit) {

    override fun invoke(isSaveSuccess: Boolean) {
        
        if (isSaveSuccess) {
            val returnIntent = Intent()
            // It starts as an empty string, so CPSTATE is sent empty when neither state input is
            // visible.
            var currentDataSetName: String? = ""

            // The state comes from whichever of the two state inputs is shown
            if (activity.binding.layoutCpState.visibility == View.VISIBLE) {
                currentDataSetName = activity.binding.currencyDropdown.text.toString()
            } else if (activity.binding.layoutCpStateSpinner.visibility == View.VISIBLE) {
                // The spinner's API value goes through a template, so a null selection is sent as
                // the text "null".
                currentDataSetName = "${activity.binding.layoutCpStateSpinner.selectedApiData}"
            }

            returnIntent.putExtra("COUNTERPARTYUPDATED", "TRUE")

            returnIntent.putExtra("CPNAME", activity.binding.accountDropdown.text.toText())
            // Spinner values are templated into strings, so every spinner extra is put as a
            // String, whatever type the selection holds.
            returnIntent.putExtra("CPTYPENAME", "${activity.binding.layoutCpType.selectedData}")
            returnIntent.putExtra("CPTYPEAPINAME", "${activity.binding.layoutCpType.selectedApiData}")
            returnIntent.putExtra("CPCOUNTRY", "${activity.binding.regionSpinner.selectedData}")
            returnIntent.putExtra("CPCOUNTRYAPINAME", "${activity.binding.regionSpinner.selectedApiData}")
            returnIntent.putExtra("CPADDRESS", activity.binding.statusDropdown.text.toString())
            returnIntent.putExtra("CPCITY", activity.binding.typeDropdown.text.toText())
            returnIntent.putExtra("CPSTATE", currentDataSetName)
            returnIntent.putExtra("CPZIPCODE", activity.binding.methodDropdown.text.toText())
            returnIntent.putExtra("CPWEBSITE", activity.binding.paymentDropdown.text.toText())
            returnIntent.putExtra("CPBUILDING", activity.binding.categoryDropdown.text.toText())


            // The result must be set before finish so that it goes back with the closing activity.
            activity.setResult(Activity.RESULT_OK, returnIntent)
            
            activity.finish()
        } else {
            UiUtils.showSnackbar(
                activity.binding.parentLayout,
                activity.getString(R.string.something_went_wrong),
                activity,
                R.color.red_450
            )
        }
    }
}
