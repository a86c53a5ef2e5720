/*
 * Data record for one signer, with their actions, position in signing order and optional
 * organisation, zuid and delegation details.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class InterpartySigner(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val isOrgUser: Boolean?,
    val order: Int,
    val zuid: Long?,
    val delegatedSigners: List<DelegatedSignersItem>?
)
