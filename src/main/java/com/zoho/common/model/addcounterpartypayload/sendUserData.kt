/*
 * Holds a user's contact fields, each nullable with a null default.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class sendUserData(
    val displayName : String? = null,
    val emailId: String? = null,
    val jobTitle: String? = null,
    val phoneNumber: String? = null
)
