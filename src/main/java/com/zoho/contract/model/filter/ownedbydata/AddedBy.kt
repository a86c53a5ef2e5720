/*
 * Holds the display name, email and id of the user recorded as adding someone.
 */
package com.zoho.contract.model.filter.ownedbydata

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
