/*
 * Converts request types into database or domain models by copying the description, name and id of
 * each type. The list converters return an empty list when no types are present.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

fun NetworkRequestTypesResponse.asDatabaseModel(): List<DatabaseRequestType> {
    // An empty list becomes null through takeIf, so the elvis operator yields emptyList() for it.
    return requestTypes?.takeIf { it.isNotEmpty() }?.map {
        DatabaseRequestType(
            typeDescription = it.typeDescription,
            typeName = it.typeName,
            typeId = it.typeId
        )
    } ?: emptyList()
}

fun NetworkRequestTypesResponse.asDomainModel(): List<DomainRequestType> {
    return requestTypes?.takeIf { it.isNotEmpty() }?.map {
        DomainRequestType(
            typeDescription = it.typeDescription,
            typeName = it.typeName,
            typeId = it.typeId
        )
    } ?: emptyList()
}

/**
 * Maps a single type that may be null; a null input returns null rather than an empty
 * DomainRequestType.
 */
fun NetworkRequestType?.asDomainModel(): DomainRequestType? {
    return this?.let {
        DomainRequestType(
            typeDescription = it.typeDescription,
            typeName = it.typeName,
            typeId = it.typeId
        )
    }
}
