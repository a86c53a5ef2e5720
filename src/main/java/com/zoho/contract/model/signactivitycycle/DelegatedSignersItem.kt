/*
 * Carries a delegated signer's name, email, signing order and action history.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class DelegatedSignersItem(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val order: Int,
)
