/*
 * Signer entry with the same fields as AllSigners except that id may be null; it can also mark a
 * delegate, and isDelegateUser and delegatedSignerData default to false and null when omitted.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class AllSignersList(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String?,
    val isOrgUser: Boolean?,
    val order: Int,
    val zuid: Long?,
    val isDelegateUser: Boolean = false,
    val delegatedSignerData: DelegatedSignersItem? = null
)
