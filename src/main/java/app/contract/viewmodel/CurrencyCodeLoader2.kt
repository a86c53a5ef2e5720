/*
 * Reads the stored CURRENCYCODE preference as JSON onboarding data and writes the currency code
 * into notifyText and the currency symbol into hintText of the given ApprovalViewModel, both
 * chosen by displayOption. Because collect runs for every value the data store emits, load keeps
 * updating and does not return until its coroutine is cancelled.
 */
package app.contract.viewmodel

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import json.JsonParser
import app.resources.SignerStore
import app.ui3.getCurrencyCode
import app.ui3.getCurrencySymbol
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class CurrencyCodeLoader2(
	private val repository: ApprovalViewModel,
	private val displayOption: Int?,
) {
	suspend fun load() {
		stringPreferencesKey("CURRENCYCODE").let { key ->
			SignerStore.dataStore.data.catch { error ->
				if (error is IOException) {
					// A read failure is treated as empty preferences, so the key is missing and
					// nothing is updated; any other error propagates.
					emit(emptyPreferences())
				} else {
					throw error
				}
			}.map { pref ->
				pref[key]
			}.collect {
				it?.let {
					val onBoardingResponse = JsonParser.fromJson(OnBoardingResponse::class.java, it)
					// A null parse result leaves both fields unchanged.
					if (onBoardingResponse != null) {
						with(repository) {
							notifyText.value =
								getCurrencyCode(onBoardingResponse, displayOption)
							hintText.value =
								getCurrencySymbol(onBoardingResponse, displayOption)
						}
					}
				}
			}
		}
	}
}
