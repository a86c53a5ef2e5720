package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Every field has a default, so this can be built with no arguments; ids start at -1.
 */
@Keep
data class NetworkCloudProviderSettings(
    @c_2("cert_type")
    var certType: Int = -1,
    @c_2("check_settings_present")
    var isSettingsPresent: Boolean = false,
    @c_2("cloud_provider_name")
    var cloudProviderName: String = "",
    @c_2("cloud_provider_id")
    var cloudProviderId: Int = -1,
    @c_2("pin_present")
    var isPinPresent: Boolean = false
)
