/*
 * Stores each emitted onboarding response as JSON in the shared preferences DataStore under the
 * "CURRENCYCODE" key, replacing any earlier value.
 */
package com.zoho.contracts.activity

import app.resources.SignerStore
import com.google.gson.Gson
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

object CurrencyCodeSaver :
    FlowCollector<OnBoardingResponse?> {

    override suspend fun emit(
        value: OnBoardingResponse?
    ) {

        val key = stringPreferencesKey("CURRENCYCODE")
        // A null response is still written, because Gson turns it into the JSON text null.
        val json = Gson().toJson(value)

        SignerStore.dataStore.edit { preferences ->

            preferences[key] = json
        }
    }
}
