/*
 * Receives the cloud providers listed under allowed_cloud_providers and maps each to a
 * DomainCloudProvider for the domain layer.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.util.ArrayList
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

@Keep
data class NetworkCloudProvidersResponse(
    @SerializedName("allowed_cloud_providers")
    var allowedCloudProviders: ArrayList<NetworkCloudProvider>? = arrayListOf()
) : NetworkSignSDKApiResponse()

/**
 * Returns an empty list both when the field is null and when it is empty, so callers never get
 * null.
 */
fun NetworkCloudProvidersResponse.asDomainModel(): List<DomainCloudProvider> {
    return if (allowedCloudProviders.isNullOrEmpty()) {
        listOf()
    } else {
        // Kotlin won't smart-cast a var property, so the check above doesn't narrow the type; the
        // !! is reached only once that check has ruled out null.
        allowedCloudProviders!!.map {
            // Unlike the settings mapping, no fallback helpers are used here: every value passes
            // to the domain model unchanged.
            DomainCloudProvider(
                certificateType = it.certificateType,
                creditsForSigning = it.creditsForSigning,
                allowedForSigners = it.allowedForSigners,
                allowRemoteSigners = it.allowRemoteSigners,
                allowOrgUsers = it.allowOrgUsers,
                cloudProviderName = it.cloudProviderName,
                cloudProviderId = it.cloudProviderId,
                creditsForAccountCreation = it.creditsForAccountCreation,
                iconUrl = it.iconUrl,
                allowedAccess = it.allowedAccess
            )
        }
    }
}
