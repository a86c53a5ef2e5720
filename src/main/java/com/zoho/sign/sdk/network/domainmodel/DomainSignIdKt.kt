/*
 * Turns domain sign-id lists into NetworkSignId lists for the network layer, with one entry per
 * element in the same order. A null or empty input gives a new empty ArrayList. The JvmName sets
 * the Java-visible class that holds these top-level functions.
 */
@file:JvmName("DomainSignIdKt")

package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignId

/**
 * This is the List overload. A nullable ArrayList receiver resolves to the more specific overload
 * below, which builds the same result.
 */
fun List<DomainSignId>?.asSignIds(): ArrayList<NetworkSignId> {
    return this?.let {
        if (it.isNotEmpty()) {
            arrayListOf<NetworkSignId>().apply {
                // The first four fields go through getOrDefault with an empty-string default.
                // myRequestHostId and privateNotes are passed as given, so a null there stays null
                // in the NetworkSignId.
                it.forEach { signId ->
                    add(
                        NetworkSignId(
                            signId.signId.getOrDefault(""), signId.inPersonName.getOrDefault(""),
                            signId.inPersonEmail.getOrDefault(""), signId.myHostSignStatus.getOrDefault(""),
                            signId.myRequestHostId, signId.privateNotes
                        )
                    )
                }
            }
        } else {
            arrayListOf()
        }
    } ?: arrayListOf()
}

fun ArrayList<DomainSignId>?.asSignIds(): ArrayList<NetworkSignId> {
    return this?.let {
        if (it.isNotEmpty()) {
            arrayListOf<NetworkSignId>().apply {
                it.forEach { signId ->
                    add(
                        NetworkSignId(
                            signId.signId.getOrDefault(""), signId.inPersonName.getOrDefault(""),
                            signId.inPersonEmail.getOrDefault(""), signId.myHostSignStatus.getOrDefault(""),
                            signId.myRequestHostId, signId.privateNotes
                        )
                    )
                }
            }
        } else {
            arrayListOf()
        }
    } ?: arrayListOf()
}
