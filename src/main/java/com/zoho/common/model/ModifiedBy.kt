/*
 * Holds a user's display name, email id and id, and is Serializable.
 */
package com.zoho.common.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModifiedBy(
    var displayName: String,
    var emailId: String,
    var id: String
) : Serializable
