/*
 * Converts the field types response into domain field types, one per network entry, copying four
 * fields in order.
 */
@file:JvmName("NetworkFieldTypesResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainFieldType

fun NetworkFieldTypesResponse.asDomainModel(): List<DomainFieldType> = fieldTypes.map {
    DomainFieldType(fieldTypeId = it.fieldTypeId, fieldCategory =  it.fieldCategory, isMandatory =  it.isMandatory, fieldTypeName =  it.fieldTypeName )
}
