package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

/**
 * Represents a signer in a specific cycle.
 */
@Keep
data class SignerData(
    val zuid: Long?,
    val userName: String?,
    val userEmailId: String?,
    val hasDelegateUser: Boolean = false,
    val userDelegatedName: String? = null,
    val userAction: List<SignActionData>?,
    val isDelegateUser: Boolean = false
)
