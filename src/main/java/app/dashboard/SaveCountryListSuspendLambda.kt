/*
 * Fetches the country list from the user repository and, only on success, serializes the response
 * data to JSON with Gson and stores it under the CountryListPref string key in SignerStore's
 * preferences data store. The write goes through DataStore.edit with SaveCountryListEditAction as
 * the transform; error and network-error results write nothing.
 */
package app.dashboard

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.CoroutineScope
import app.resources.SignerStore

/**
 * Loads the country list and stores it as JSON in the preferences data store.
 */
class SaveCountryListSuspendLambda(private val repository: DashboardViewModel) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val userRepository = repository.userRepository
    val subscriptionBody = userRepository.uploadUserInfo()
    val response2 = subscriptionBody as ApiResponse
    if (response2 is ApiResponse.Error) {

    } else if (response2 is ApiResponse.NetworkError) {

    } else if (response2 is ApiResponse.Success) {
      val key = stringPreferencesKey("CountryListPref")
      val value: String = Gson().toJson(response2.data)
      val dataStore = SignerStore.dataStore
      val transform = SaveCountryListEditAction(key, value)
      // Suspends until the edit is persisted, so the lambda finishes only after the JSON is
      // stored.
      dataStore.edit(transform)
    }
  }
}

/**
 * Writes the given value under the given key into the mutable preferences.
 */
class SaveCountryListEditAction(val key: Preferences.Key<String>, val value: String?) : suspend (MutablePreferences) -> Unit {

  override suspend fun invoke(preferences: MutablePreferences) {
    // DataStore.edit runs this on a mutable copy and commits it atomically, so any earlier value
    // under the key is replaced whole; a null value fails the cast.
    preferences[key] = value as String
  }
}
