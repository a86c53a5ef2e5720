/*
 * Maps stored request types to domain request types in order; an empty input gives an empty
 * ArrayList.
 */
package app.database

import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

fun List<DatabaseRequestType>.toDomainRequestTypes(): ArrayList<DomainRequestType> =
    mapTo(ArrayList<DomainRequestType>(size)) { db -> DomainRequestType(db.typeDescription, db.typeName, db.typeId) }
