/*
 * Converts stored request folders to domain folders in the same order, into a list presized to the
 * input.
 */
package app.database

import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

fun List<DatabaseRequestFolder>.toDomainFolders(): ArrayList<DomainRequestFolder> =
    mapTo(ArrayList<DomainRequestFolder>(size)) { db -> DomainRequestFolder(db.folderName, db.folderId) }
