/*
 * Parses each non-null JSON string emitted by the flow into a FeatureDetailResponse and copies its
 * account owner onto the given OneTimeObligationFragment; null emissions change nothing.
 */
package com.zoho.contract.fragment.contractdetail

import json.JsonParser
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class AccountOwnerCollector(private val obj:OneTimeObligationFragment) : FlowCollector<String?> {
    override suspend fun emit(string: String?) {
        if (string != null) {
            val featureDetails: FeatureDetailResponse = JsonParser.fromJson(
                FeatureDetailResponse::class.java,
                string
            )
            obj.accountOwner= featureDetails.FeaturesDetails.accountOwner

        }
    }

}
