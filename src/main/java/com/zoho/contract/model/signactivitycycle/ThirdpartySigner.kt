package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

/**
 * Object List to represent an instance of Thirdparty signer associated in the sign activity
 */
@Keep
data class ThirdpartySigner(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val order: Int
)
