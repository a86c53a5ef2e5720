/*
 * Converts stored user contacts into domain contacts one for one, carrying email, name, phone
 * number and selection state.
 */
package app.database

import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

fun List<DatabaseUserContact>.toDomainUserContacts(): ArrayList<DomainUserContact> =
    mapTo(ArrayList<DomainUserContact>(size)) { db -> DomainUserContact(
        db.email,
        db.name,
        db.phoneNumber,
        db.isSelected
    ) }
