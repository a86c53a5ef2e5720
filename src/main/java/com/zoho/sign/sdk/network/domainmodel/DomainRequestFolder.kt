/*
 * Mutable folder name and id; the id defaults to empty, never null.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestFolder(
    var folderName: String? = null,
    var folderId : String = ""
)
