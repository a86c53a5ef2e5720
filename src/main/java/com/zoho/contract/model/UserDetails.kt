/*
 * Holds nullable user identity fields; the primary-negotiator flag defaults to false and the
 * viewed status to null.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class UserDetails(
    val userName: String?,
    val userId: String?,
    val emailId: String?,
    val zuid: Long?,
    val isPrimaryNegotiator: Boolean = false,
    val signUserViewedStatus: String? = null
)
