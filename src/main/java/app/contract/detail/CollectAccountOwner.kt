/*
 * Reads the stored preferences from SignerStore's data store and pushes the account owner from a
 * saved feature-detail JSON string into the view model's selectedRecurring. The flow is collected
 * through FeatureKeyCollector, which pulls one string entry from each Preferences value and hands
 * it to AccountOwnerCollector for parsing.
 */
package app.contract.detail

import app.resources.SignerStore
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import json.JsonParser
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector

class CollectAccountOwner(
    private val viewModel: RecurringViewModel
) {
    suspend operator fun invoke() {
        val featureKey = stringPreferencesKey("FEATURE PLAN")
        // Read failures fall back to empty preferences; any other error is rethrown.
        SignerStore.dataStore.data.catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }.collect(FeatureKeyCollector(AccountOwnerCollector(viewModel), featureKey))
    }

    class AccountOwnerCollector(
        private val viewModel: RecurringViewModel
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // A missing entry, including the empty preferences emitted after a read failure,
            // arrives here as null and leaves selectedRecurring unchanged.
            if (value != null) {
                val apiResponse = JsonParser.fromJson(
                    FeatureDetailResponse::class.java,
                    value
                )
                viewModel.selectedRecurring.value = apiResponse.featuresDetails.accountOwner

            }
        }
    }

}
