/*
 * Describes one added user: display name and email are required, while job title and phone default
 * to null.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class AddedUser(
    val displayName: String,
    val emailId: String,
    val jobTitle: String? = null,
    val phoneNumber: String? = null
)
