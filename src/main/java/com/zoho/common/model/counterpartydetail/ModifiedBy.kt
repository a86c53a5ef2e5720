/*
 * Holds the nullable display name, email and id of whoever modified a counterparty.
 */
package com.zoho.common.model.counterpartydetail

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String?,
    val emailId: String?,
    val id: String?
)
