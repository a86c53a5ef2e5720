/*
 * Casts the receiver to ArrayList and keeps only its DomainCloudProvider elements.
 */
package com.zoho.sign.sdk.network.domainmodel

fun Any?.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    return (this as ArrayList<*>).filterIsInstance<DomainCloudProvider>() as ArrayList<DomainCloudProvider>
}
