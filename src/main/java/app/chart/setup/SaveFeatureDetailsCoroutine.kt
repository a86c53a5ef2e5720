package app.chart.setup

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import app.resources.SignerStore

/**
 * Stores the whole response (null as "null") as one JSON string under the "FEATURE PLAN" key, replacing any earlier
 * value.
 */
suspend fun saveFeatureDetailsCoroutine(response: FeatureDetailResponse?) {
    val key = stringPreferencesKey("FEATURE PLAN")
    val jsonString = Gson().toJson(response)
    SignerStore.dataStore.edit { prefs ->
        prefs[key] = jsonString
    }
}
