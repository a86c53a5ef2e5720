/*
 * Mutable folder record: name is nullable, id defaults to empty.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseRequestFolder(
    var folderName: String? = null,
    var folderId: String = ""
)
