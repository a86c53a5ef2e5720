/*
 * Reads the onboarding JSON stored under CURRENCYCODE in the SignerStore DataStore. It writes the
 * currency code for index into RenewalViewModel's downloadError and posts the symbol to its
 * toastMessage. Because load collects the preferences flow, it suspends and reapplies the values
 * on every stored change until its coroutine is cancelled.
 */
package app.contract.viewmodel

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.resources.SignerStore
import app.ui3.getCurrencyCode
import app.ui3.getCurrencySymbol
import json.JsonParser
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import java.io.IOException
import kotlinx.coroutines.flow.catch

class CurrencyCodeLoader(
    private val viewModel: RenewalViewModel,
    private val index: Int?
) {

    suspend fun load() {
        val key = stringPreferencesKey("CURRENCYCODE")
        SignerStore.dataStore.data
            .catch { e ->
                // Read failures fall back to empty preferences; anything else is rethrown
                if (e !is IOException) throw e
                // After a read error, collection sees preferences with no key, so nothing is
                // applied.
                emit(emptyPreferences())
            }
            .collect { preferences ->
                val json = preferences[key] ?: return@collect
                // If the stored JSON fails to parse to a response, this emission is ignored.
                JsonParser.parse(OnBoardingResponse::class.java, json)?.let { resp ->
                    viewModel.downloadError.value = getCurrencyCode(resp, index)
                    viewModel.toastMessage.postValue(getCurrencySymbol(resp, index))
                }
            }
    }
}
