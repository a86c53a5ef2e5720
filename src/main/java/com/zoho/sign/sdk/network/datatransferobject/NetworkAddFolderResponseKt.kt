/*
 * Turns an add-folder response into database rows, and a nullable network folder into its domain
 * model, passing the folder name and then the id in both.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

/**
 * Convert Network results to database objects
 */
fun NetworkAddFolderResponse.asDatabaseModel(): List<DatabaseRequestFolder> {
    // A missing folder gives an empty list and a present one gives a one-element list. The null
    // check also lets Kotlin smart-cast folder for the property reads.
    return if (folder == null) return emptyList()
    else listOf(
        DatabaseRequestFolder(folder.folderName,folder.folderId)
    )
}

/**
 * Convert Network results to Domain objects
 */
fun NetworkRequestFolder?.asDomainModel(): DomainRequestFolder? {
    // Null in gives null out, so callers see a missing folder rather than an empty one.
    return if (this == null) null
    else DomainRequestFolder(
        folderName,folderId
    )
}
