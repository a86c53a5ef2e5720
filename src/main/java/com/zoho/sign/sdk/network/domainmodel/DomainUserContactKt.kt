/*
 * Converts contacts to the database model, one at a time or as a list, copying each field as is;
 * JvmName fixes the Java class name.
 */
@file:JvmName("DomainUserContactKt")

package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.database.DatabaseUserContact

/**
 * Map DomainUserContact domain model to [DatabaseUserContact]
 */
fun DomainUserContact.asDatabaseModel():DatabaseUserContact {
    return DatabaseUserContact(
        email = this.email,
        name = this.name,
        phoneNumber = this.phoneNumber,
        isSelected = this.isSelected
    )
}

fun List<DomainUserContact>.asDatabaseModel(): List<DatabaseUserContact> {
    // map keeps the order and size of the list, so an empty list gives an empty list.
    return this.map {
        DatabaseUserContact(
            email = it.email,
            name = it.name,
            phoneNumber = it.phoneNumber,
            isSelected = it.isSelected
        )
    }
}
