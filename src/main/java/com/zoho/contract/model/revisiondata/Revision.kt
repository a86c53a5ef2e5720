/*
 * Holds one revision entry: version number, latest flag, added time, message, path, resource URL
 * and its users.
 */
package com.zoho.contract.model.revisiondata

import androidx.annotation.Keep

@Keep
data class Revision(
    val addedTime: String,
    val isLatest: Boolean,
    val keys: List<String>,
    val message: String,
    val path: String,
    val resourceVersionUrl: String,
    val users: List<User>,
    val versionNumber: Int,
    val columnNo: Int
)
