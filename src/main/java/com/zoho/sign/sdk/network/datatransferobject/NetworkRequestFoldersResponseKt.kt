/*
 * Converts a folders response into database or domain folder lists by copying each folder's name
 * and id; a null or empty folder list gives an empty list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

fun NetworkRequestFoldersResponse.asDatabaseModel(): List<DatabaseRequestFolder> {
    // takeIf turns an empty list into null, so the elvis branch returns emptyList() for both null
    // and empty input.
    return folders?.takeIf { it.isNotEmpty() }?.map {
        DatabaseRequestFolder(
            folderName = it.folderName,
            folderId = it.folderId
        )
    } ?: emptyList()
}

fun NetworkRequestFoldersResponse.asDomainModel(): List<DomainRequestFolder> {
    return folders?.takeIf { it.isNotEmpty() }?.map {
        DomainRequestFolder(
            folderName = it.folderName,
            folderId = it.folderId
        )
    } ?: emptyList()
}
