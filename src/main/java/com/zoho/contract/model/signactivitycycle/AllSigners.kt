/*
 * Describes one signer with their action history, signing order, email, and an optional
 * organization flag and zuid.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class AllSigners(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val isOrgUser: Boolean?,
    val order: Int,
    val zuid: Long?,
)
