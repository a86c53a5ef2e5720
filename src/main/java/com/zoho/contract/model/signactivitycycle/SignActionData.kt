package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

/**
 * Represents a signer activity action at a specific point in time.
 */
@Keep
data class SignActionData(
    val actionDone: Int?,
    val time: String?,
    val message: String? = null
)
