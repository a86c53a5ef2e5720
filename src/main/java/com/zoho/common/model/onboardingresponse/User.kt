/*
 * Describes the user: display name, email, phone and confirmation flags, numeric zuid, timezone
 * and country.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class User(
    val displayName: String,
    val emailId: String,
    val hasPhoneNumber: Boolean,
    val isConfirmed: Boolean,
    val zuid: Long,
    val timezone:String,
    val country: String
)
