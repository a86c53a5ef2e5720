/*
 * Fetches one counterparty's detail, publishes its first entry, then looks up that counterparty's
 * country in a country list cached as JSON in the preferences DataStore. PreferenceFlowCollector
 * passes the string stored under the cache key to the lambda, which sets nameInput. Errors of
 * either kind only set loadingStatus to "Loaded". On success that happens after the cache lookup
 * finishes.
 */
package app.counterparty

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.counterpartydetail.CounterpartyDetailResponse
import com.zoho.common.model.counterpartydetail.SingleCounterpartyResponse
import com.zoho.common.model.countrylistdata.AD
import com.zoho.common.model.countrylistdata.CountryListResponse
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import json.JsonParser
import app.resources.SignerStore

class LoadCounterpartyDetail(
    private val viewModel: CounterPartyViewModel,
    private val counterpartyId: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.getCounterpartyDetail(counterpartyId)) {
            is ApiResponse.Error, is ApiResponse.NetworkError -> viewModel.loadingStatus.setValue("Loaded")
            is ApiResponse.Success -> {
                val detailResponse = result.data as CounterpartyDetailResponse
                // Index 0 needs at least one counterparty in the response. With an empty list this
                // throws, and loadingStatus is not set.
                viewModel.singleCounterParty.setValue(detailResponse.counterparties[0])
                // This key must match the one under which the country list JSON was stored, or the
                // lambda receives null.
                val cacheKey = stringPreferencesKey("CountryListPref")
                // The current stored preferences snapshot runs the country lookup once to set
                // nameInput from the cached country list.
                SignerStore.dataStore.data
                    // An unreadable store is treated as empty; other failures propagate
                    .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
                    .take(1)
                    .collect(PreferenceFlowCollector<String>( { jsonString ->
                        if (jsonString != null) {
                            // When the cache entry is missing or parsing gives null, nameInput
                            // keeps its previous value.
                            val cacheResponse = JsonParser.fromJson(CountryListResponse::class.java, jsonString)
                            if (cacheResponse != null) {
                                val counterparty = detailResponse.counterparties[0] as SingleCounterpartyResponse
                                val name = counterparty.country
                                var countryName: String? = null
                                if (name != null) {
                                    // countries maps the counterparty's country value to a JSON
                                    // element that Gson turns into AD. When no entry exists,
                                    // country is null and countryName stays null.
                                    val country = Gson().fromJson(cacheResponse.countries.get(name), AD::class.java)
                                    countryName = country?.countryName?.en
                                }
                                // A missing country or en name writes an empty string, which
                                // clears any older name.
                                viewModel.nameInput.setValue(countryName ?: "")
                            }
                        }
                    }, cacheKey))
                // collect returns after take(1) has handled the first snapshot, so this runs only
                // after the lookup.
                viewModel.loadingStatus.setValue("Loaded")
            }
        }
    }
}
