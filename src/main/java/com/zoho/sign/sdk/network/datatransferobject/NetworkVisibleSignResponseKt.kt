/*
 * Converts a visible-sign response into domain signer data.
 */
@file:JvmName("NetworkVisibleSignResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainSignerData

fun NetworkVisibleSignResponse.asDomainModel(): DomainSignerData? {
    // Returns null when no signer data came back; otherwise it copies the initial and the
    // signature.
    return this.signerData?.let {
        DomainSignerData(it.initial, it.signature)
    }
}
