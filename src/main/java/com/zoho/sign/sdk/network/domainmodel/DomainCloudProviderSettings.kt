/*
 * Provider settings that default to certificate type and id -1, an empty name and both presence
 * flags false.
 */
package com.zoho.sign.sdk.network.domainmodel

public data class DomainCloudProviderSettings(
    var certType : Int = -1,
    var isSettingsPresent: Boolean = false,
    var cloudProviderName : String ="",
    var cloudProviderId : Int = -1,
    var isPinPresent : Boolean = false

)
