/*
 * Opens the counterparty editor, prefilled from the view model, once the cached country list has
 * been read. load hides the keyboard and clears search focus, then reads a single preferences
 * snapshot. PreferenceKeyCollector takes the string stored at the country-list key and passes it
 * to CountryListCollector. CountryListCollector parses that string as JSON, turns the
 * counterparty's country code into a name, and launches the editor. The resolved name is also
 * written into the shared countryHolder reference. If the key is missing or parsing yields null,
 * nothing is launched.
 */
package app.counterparties

import android.content.Intent
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.counterparties.activity.AddCounterPartyActivity
import json.JsonParser
import app.resources.SignerStore
import app.ui3.getCountryNameByCode
import app.ui3.hideKeyboard
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take

class CountryListLoader(private val fragment: PlanFragment, private val countryHolder: Ref.ObjectRef<String>) {

    /**
     * Reads the cached country list from the shared DataStore and opens the counterparty editor
     * prefilled from the view model's current counterparty. Only the first preferences value is
     * read, so later changes to the preferences do not run the collector again.
     */
    suspend fun load() {
        hideKeyboard(fragment)
        fragment.dataBinding.searchView.clearFocus()
        // This is the key under which the country list JSON string is cached, and
        // PreferenceKeyCollector looks it up in the snapshot.
        val countryListPref = stringPreferencesKey("CountryListPref")
        SignerStore.dataStore.data
            .catch {
                // A failed read falls back to empty preferences; other errors propagate
                if (it is IOException) {
                    // Because the snapshot is empty, the key lookup gives null, so
                    // CountryListCollector does nothing and no editor opens.
                    emit(
                        emptyPreferences()
                    )
                } else {
                    throw it
                }
            }
            .take(1)
            .collect(PreferenceKeyCollector(CountryListCollector(countryHolder, fragment), countryListPref))
    }

    /**
     * Receives the raw preference string. A null value leaves countryHolder unchanged and starts
     * no activity.
     */
    class CountryListCollector(private val countryHolder: Ref.ObjectRef<String>, private val fragment: PlanFragment) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            value?.let {
                // If the view model has no counterparty or its country is null, toString passes
                // the text "null" to getCountryNameByCode instead of skipping the lookup.
                JsonParser.fromJson(
                    CountryListResponse::class.java,
                    it
                )?.let { countryListResponse ->
                    countryHolder.element = getCountryNameByCode(
                        countryListResponse,
                        fragment.viewModel.counterParty.value?.country.toString()
                    )
                    val intent =
                        Intent(fragment.requireContext(), AddCounterPartyActivity::class.java)
                    intent.putExtra(
                        "add or update key",
                        fragment.requireContext()
                            .getString(com.zoho.sign.sdk.R.string.add_or_update)
                    )
                    // The fragment's loaded items list is passed as a parcelable array list under
                    // CPTYPELIST.
                    intent.putParcelableArrayListExtra("CPTYPELIST", fragment.loadedItems)
                    intent.putExtra(
                        "CPNAME", fragment.viewModel.counterParty.value?.name
                    )
                    intent.putExtra(
                        "CPTYPENAME", fragment.viewModel.counterParty.value?.counterPartyType?.name
                    )
                    intent.putExtra(
                        "CPTYPEAPINAME",
                        fragment.viewModel.counterParty.value?.counterPartyType?.apiName
                    )
                    // CPCOUNTRY carries the resolved display name, while CPCOUNTRYAPINAME carries
                    // the raw country value from the view model.
                    intent.putExtra("CPCOUNTRY", countryHolder.element)
                    intent.putExtra(
                        "CPCOUNTRYAPINAME", fragment.viewModel.counterParty.value?.country
                    )
                    intent.putExtra(
                        "CPADDRESS", fragment.viewModel.counterParty.value?.address
                    )
                    intent.putExtra(
                        "CPCITY",
                        fragment.viewModel.counterParty.value?.city
                    )
                    intent.putExtra(
                        "CPSTATE", fragment.viewModel.counterParty.value?.state
                    )
                    intent.putExtra(
                        "CPZIPCODE", fragment.viewModel.counterParty.value?.zipcode
                    )
                    intent.putExtra(
                        "CPWEBSITE", fragment.viewModel.counterParty.value?.website
                    )
                    intent.putExtra(
                        "CPBUILDING", fragment.viewModel.counterParty.value?.buildingNumber
                    )
                    intent.putExtra(
                        "CPAPINAME", fragment.viewModel.counterParty.value?.organizationApiName
                    )

                    // The progress indicator is cleared only on this path; when the value or the
                    // parsed response is null, it keeps its current state.
                    fragment.profileLauncher.launch(intent)
                    fragment.viewModel.progressVisible.value = false
                }
            }
        }
    }
}
