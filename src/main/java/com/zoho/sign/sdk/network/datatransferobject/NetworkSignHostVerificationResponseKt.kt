/*
 * Reduces a host verification response to the first host's validity and active flags, or returns
 * null when the host list is null or empty.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainHost

fun NetworkSignHostVerificationResponse.asDomainModel(): DomainHost? {
    return this.hosts?.takeIf { it.isNotEmpty() }?.take(1)?.map {
        DomainHost(
            isValidHost = it.isValidHost,
            isActive = it.isActive
        )
    }?.first()
}
