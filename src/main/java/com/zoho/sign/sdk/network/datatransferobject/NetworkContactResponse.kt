/*
 * Carries a list of contacts and maps each one two ways: to the database entity and to the domain
 * type. Both mappings copy email, name and phone number, and keep the list's order and size. The
 * list defaults to empty, so both mappings then return empty lists.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkContactResponse(
    @SerializedName("contacts")
    val contacts: List<NetworkUserContact> = ArrayList()
) : NetworkSignSDKApiResponse()

/**
 * Email is passed by position as the first constructor argument, so this depends on the parameter
 * order of DatabaseUserContact.
 */
fun NetworkContactResponse.asDatabaseModel(): List<DatabaseUserContact> {
    return contacts.map {
        DatabaseUserContact(
            it.email,
            name = it.name,
            phoneNumber = it.phoneNumber
        )
    }
}

fun NetworkContactResponse.asDomainModel(): List<DomainUserContact> {
    return contacts.map {
        DomainUserContact(
            email = it.email,
            name = it.name,
            phoneNumber = it.phoneNumber
        )
    }
}
