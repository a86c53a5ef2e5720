/*
 * Receives the stored feature-plan JSON string, parses it into a FeatureDetailResponse and copies
 * the account owner value into the activity's amendmentKey.
 */
package app.contract.detail2

import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.activity.ContractDetailActivity
import kotlinx.coroutines.flow.FlowCollector
import json.JsonParser

class OwnerAccountCollector(
    private val activity: ContractDetailActivity
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null value, as from a missing preference, leaves amendmentKey unchanged.
        if (value != null) {
            val featureDetails =
                JsonParser.fromJson(FeatureDetailResponse::class.java, value)
            activity.apply {
                amendmentKey =
                    featureDetails.FeaturesDetails.accountOwner

            }

        }
    }
}
