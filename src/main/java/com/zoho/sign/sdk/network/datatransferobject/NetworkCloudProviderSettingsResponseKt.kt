/*
 * Maps a settings response to DomainCloudProviderSettings, so a response without a settings object
 * still yields a domain model rather than null. @file:JvmName fixes the Java class name for this
 * top-level function.
 */
@file:JvmName("NetworkCloudProviderSettingsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings

/**
 * The safe call makes each field nullable when cloudProviderSettings is null, and each helper gets
 * that value with the fallback 0, false or an empty string.
 */
fun NetworkCloudProviderSettingsResponse.asDomainModel(): DomainCloudProviderSettings =
    DomainCloudProviderSettings(
        certType = cloudProviderSettings?.certType.nonZeroIntOrDefault(0),
        isSettingsPresent = cloudProviderSettings?.isSettingsPresent.orFalse(),
        cloudProviderName = cloudProviderSettings?.cloudProviderName.getOrDefault(""),
        cloudProviderId = cloudProviderSettings?.cloudProviderId.nonZeroIntOrDefault(0),
        isPinPresent = cloudProviderSettings?.isPinPresent.orFalse()
    )
