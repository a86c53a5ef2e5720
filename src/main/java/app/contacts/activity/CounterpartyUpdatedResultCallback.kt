/*
 * Applies an edited counterparty, returned as string extras on a RESULT_OK Intent whose
 * "COUNTERPARTYUPDATED" extra is "TRUE", to the detail activity. Its fields go both to the
 * binding's display variables and to the activity's own properties. First, two loaders are
 * launched in the activity's lifecycle scope. Then, for US or IN counterparties, a state display
 * name is looked up in the activity's country list, falling back to the raw state extra.
 */
package app.contacts.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui3.getIndianStateName
import app.ui3.getUsStateName
import com.zoho.counterparties.activity.CounterpartyDetailActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Result callback for counterparty update results
 */
class CounterpartyUpdatedResultCallback(private val activity: CounterpartyDetailActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null && data.getStringExtra("COUNTERPARTYUPDATED") == "TRUE") {
                var stateNme: String? = null
                val country = Ref.ObjectRef<String?>()
                // launch does not wait for the loaders, so the steps below do not wait for these
                // loaders to finish and read countryList as it is when they run.
                activity.lifecycleScope.launch {
                    activity.countryNameLoader2()
                }
                activity.lifecycleScope.launch {
                    activity.countryListLoader2()
                }
                val stateCode: String? = data.getStringExtra("CPSTATE")
                // The country comes from the activity's current counterParty, not from the
                // returned extras. A null country makes the nullable equals return false, so no
                // lookup happens.
                if (activity.counterParty?.country.equals("US")) {
                    if (activity.countryList != null)
                        // The non-null assertion requires a CPSTATE extra whenever the country is
                        // US or IN and the list is loaded.
                        stateNme = getUsStateName(activity.countryList!!, stateCode!!)
                } else if (activity.counterParty?.country.equals("IN")) {
                    if (activity.countryList != null)
                        stateNme = getIndianStateName(activity.countryList!!, stateCode!!)
                }
                activity.binding.searchView.setText(data.getStringExtra("CPNAME"))
                activity.binding.filterText = data.getStringExtra("CPNAME")
                activity.binding.errorText = data.getStringExtra("CPTYPENAME")
                activity.binding.searchText = data.getStringExtra("CPCOUNTRY")
                activity.binding.headerTitle = data.getStringExtra("CPADDRESS")
                activity.binding.emptyText = data.getStringExtra("CPCITY")
                // If no name was resolved (another country, no list yet, or a null lookup result),
                // the raw CPSTATE value is shown instead.
                activity.binding.sortText = stateNme ?: data.getStringExtra("CPSTATE")
                activity.binding.notice = data.getStringExtra("CPZIPCODE")
                activity.binding.dateText = data.getStringExtra("CPWEBSITE")
                activity.binding.headerSubtitle = data.getStringExtra("CPBUILDING")
                // The same extras are copied into the activity's fields, so later code on the
                // activity works with the edited values.
                activity.counterPartyTypeApiName = data.getStringExtra("CPTYPEAPINAME")
                activity.countryCode = data.getStringExtra("CPCOUNTRYAPINAME")
                activity.counterPartyName = data.getStringExtra("CPNAME")
                activity.counterPartyTypeName = data.getStringExtra("CPTYPENAME")
                activity.countryDisplayName = data.getStringExtra("CPCOUNTRY")
                activity.address = data.getStringExtra("CPADDRESS")
                activity.cityName = data.getStringExtra("CPCITY")
                activity.state = data.getStringExtra("CPSTATE")
                activity.zipcode = data.getStringExtra("CPZIPCODE")
                activity.website = data.getStringExtra("CPWEBSITE")
                data.getStringExtra("CPBUILDING")
            }
        }
    }
}
