/*
 * Mutable record: description and name nullable, id defaults to empty.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseRequestType(
    var typeDescription: String? = null,
    var typeName: String? = null,
    var typeId: String = ""
)
