/*
 * Turns each host contact in a NetworkHostContactResponse into a database or a domain model,
 * copying only name, email and phone number and keeping the list's order.
 */
@file:JvmName("NetworkHostContactResponseKt")

package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

fun NetworkHostContactResponse.asDatabaseModel(): List<DatabaseUserContact> =
    this.contacts.map {
        DatabaseUserContact(
            name = it.name,
            email = it.email,
            phoneNumber = it.phoneNumber
        )

    }

/**
 * This does the same field copy as asDatabaseModel, and an empty contacts list gives an empty
 * result.
 */
fun NetworkHostContactResponse.asDomainModel(): List<DomainUserContact> =
    this.contacts.map {
        DomainUserContact(
            name = it.name,
            email = it.email,
            phoneNumber = it.phoneNumber
        )
    }
