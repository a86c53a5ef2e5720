/*
 * Reads the signer preferences store and, for each snapshot, takes the "FEATURE PLAN" string,
 * parses it as FeatureDetailResponse JSON and publishes its account-owner details to
 * selectedActivity. collect suspends for as long as the store keeps emitting snapshots.
 */
package app.contract.detail

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.resources.SignerStore
import utils.parseJson
import java.io.IOException

class FeaturePlanLoader(
    private val viewModel: ContractApprovalViewModel
) {
    suspend operator fun invoke() {
        SignerStore.dataStore.data.catch { exception ->
            if (exception is IOException) {
                // An IOException while reading becomes an empty snapshot, so the key reads as null
                // and nothing is published. Any other exception propagates out of invoke.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.collect(
            FilteredCollector(
                object : FlowCollector<String?> {
                    override suspend fun emit(value: String?) {
                        // A snapshot without the key yields null and is skipped.
                        value?.let {
                            val base = parseJson(FeatureDetailResponse::class.java, it) as FeatureDetailResponse
                            viewModel.selectedActivity.value = base.featuresDetails.accountOwner
                        }
                    }
                },
                stringPreferencesKey("FEATURE PLAN")
            )
        )
    }
}
