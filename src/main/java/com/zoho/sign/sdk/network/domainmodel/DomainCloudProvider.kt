/*
 * Mutable data for one cloud provider. Only cloudProviderName must be given; certificate type and
 * provider id default to -1, credits to 0 and flags to false.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
public data class DomainCloudProvider(
    var certificateType : Int = -1,
    var creditsForSigning : Int = 0,
    var allowedForSigners :  Boolean = false,
    var allowRemoteSigners : Boolean = false,
    var allowOrgUsers : Boolean = false,
    var cloudProviderName : String,
    var cloudProviderId : Int = -1,
    var creditsForAccountCreation : Int = 0,
    var iconUrl : String = "",
    var allowedAccess : Boolean = false
)
