/*
 * Holds an invite's domain, email and organization name; none of them has a default.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class Invite(
    val domain: String, val email: String, val orgname: String
)
